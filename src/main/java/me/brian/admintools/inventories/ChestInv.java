package me.brian.admintools.inventories;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class ChestInv { // sets up inventory that is passed to other classes that outlines the details of the inventory

    private final Inventory inv;

    public ChestInv(InventoryHolder holder, int size, String title) {
        inv = Bukkit.createInventory(holder, size, title);
    }

    public InventoryHolder getHolder() {
        return inv.getHolder();
    }

    public Inventory getInv() {
        return inv;
    }

}
