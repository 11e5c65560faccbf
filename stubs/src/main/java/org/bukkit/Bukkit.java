// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    /**
     * Overwritten by each new Server, where Bukkit's setServer refuses a second one.
     */
    static Server server;

    public static Server getServer() { return server; }

    public static PluginManager getPluginManager() { return server.pluginManager; }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(holder, size, title); }

    public static Inventory createInventory(InventoryHolder holder, InventoryType type, String title) { return new Inventory(holder, type.size, title); }

    public static boolean hasWhitelist() { return server.whitelist; }

    public static void setWhitelist(boolean value) { server.whitelist = value; }
}
