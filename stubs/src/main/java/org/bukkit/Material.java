// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit;

public enum Material {
    ARROW, BARRIER, BLAZE_ROD, CHEST, EMPTY_MAP, FEATHER, ICE, INK_SACK, MINECART, PAPER, SKULL_ITEM, STAINED_GLASS, STAINED_GLASS_PANE, STICK, WATCH, WOOD_AXE
}
