// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player who;
    private final Inventory inventory;
    private final int rawSlot;
    private final ClickType click;

    /** The raw slot counts the open inventory's slots first, then the clicker's own; a negative one is outside. */
    public InventoryClickEvent(Player who, Inventory inventory, int rawSlot, ClickType click) {
        this.who = who;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public Player getWhoClicked() { return who; }

    public Inventory getInventory() { return inventory; }

    public int getRawSlot() { return rawSlot; }

    /** The index in the inventory that was clicked. */
    public int getSlot() { return rawSlot < inventory.getSize() ? rawSlot : rawSlot - inventory.getSize(); }

    public ItemStack getCurrentItem() {
        if (rawSlot < 0) return null;
        return (rawSlot < inventory.getSize() ? inventory : who.getInventory()).getItem(getSlot());
    }

    public ClickType getClick() { return click; }
}
