// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.command;

public interface CommandSender {
}
