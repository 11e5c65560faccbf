/*
 * Plugin entry point: enabling it logs a start line and creates the command handler and the click
 * listener, and each registers itself.
 */
package me.brian.admintools;

import me.brian.admintools.commands.Command;
import me.brian.admintools.events.InventoryClickedEvent;

import org.bukkit.plugin.java.JavaPlugin;

public final class AdminTools extends JavaPlugin {

    @Override
    public void onEnable() {
        System.out.println("Admin Tools Started");

        new Command(this);
        new InventoryClickedEvent(this);

    }

}
