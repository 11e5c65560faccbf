// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player who;
    private final Inventory inventory;
    private final int slot;
    private final ClickType click;

    public InventoryClickEvent(Player who, Inventory inventory, int slot, ClickType click) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
        this.click = click;
    }

    public Player getWhoClicked() { return who; }

    public Inventory getInventory() { return inventory; }

    public int getSlot() { return slot; }

    public ItemStack getCurrentItem() { return inventory.getItem(slot); }

    public ClickType getClick() { return click; }
}
