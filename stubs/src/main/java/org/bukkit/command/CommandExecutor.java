// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
