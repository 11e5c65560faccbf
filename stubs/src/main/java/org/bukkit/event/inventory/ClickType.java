// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.event.inventory;

public enum ClickType { LEFT, RIGHT }
