// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private final short data;
    private ItemMeta meta;

    /** The amount is not kept: every item the plug-in makes is one. */
    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.data = data;
        meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public Material getType() { return type; }

    public boolean hasItemMeta() { return meta != null; }

    public ItemMeta getItemMeta() { return meta; }

    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    @Override
    public String toString() { return type + ":" + data + " " + meta.getDisplayName(); }
}
