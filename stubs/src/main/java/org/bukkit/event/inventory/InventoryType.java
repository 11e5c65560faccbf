// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    ANVIL(3);

    public final int size;

    InventoryType(int size) { this.size = size; }
}
