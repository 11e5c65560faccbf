// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public Server getServer() { return Bukkit.getServer(); }

    public Command getCommand(String name) { return getServer().getPluginCommand(name); }

    public void onEnable() {
    }
}
