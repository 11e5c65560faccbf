package me.brian.admintools.inventories;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class AnvilInv { // sets up inventory that is passed to other classes that outlines the details of the inventory

    private final Inventory inv;

    public AnvilInv(InventoryHolder holder, String title) {
        inv = Bukkit.createInventory(holder, InventoryType.ANVIL, title);
    }

    public InventoryHolder getHolder() {
        return inv.getHolder();
    }

    public Inventory getInv() {
        return inv;
    }

}
