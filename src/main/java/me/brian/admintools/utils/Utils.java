/*
 * Builds menu items for inventories and places each at a slot counted from 1, with the & colour
 * codes of the name and each lore line translated. createItem is createItemByte with data value 0,
 * and createSkullItem builds a player head whose name is left untranslated.
 */
package me.brian.admintools.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Utils {

    /* translates the & colour codes of a text */
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /* invSlot counts from 1 */
    public static void createItem(Inventory inv, Material material, int amount, int invSlot, String displayName, String... lore) {
        createItemByte(inv, material, 0, amount, invSlot, displayName, lore);
    }

    public static void createItemByte(Inventory inv, Material material, int byteId, int amount, int invSlot, String displayName, String... lore) {
        ItemStack item = new ItemStack(material, amount, (short) byteId);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(chat(displayName));
        List<String> lines = new ArrayList<>();
        // Each lore line is translated on its own, and no lore arguments give an empty lore list.
        for (String line : lore) {
            lines.add(chat(line));
        }
        meta.setLore(lines);
        item.setItemMeta(meta);
        // Slot 1 fills index 0, and a slot of 0 would ask for index -1.
        inv.setItem(invSlot - 1, item);
    }

    /* a head of p named exactly as p, so that it can be read back with getPlayerExact */
    public static void createSkullItem(Inventory inv, Player p, int amount, int invSlot) {
        ItemStack item = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        meta.setOwningPlayer(p);
        meta.setDisplayName(p.getName());
        item.setItemMeta(meta);
        inv.setItem(invSlot - 1, item);
    }
}
