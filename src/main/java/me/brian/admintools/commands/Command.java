/*
 * Handles the at command for players with at.use. With no argument it opens the main admin menu.
 * With a name, it first checks that a player of that name is online and then opens that player's
 * control menu. Menus are built by Inventories, and later clicks in them are handled by the click
 * listener.
 */
package me.brian.admintools.commands;

import me.brian.admintools.AdminTools;
import me.brian.admintools.inventories.Inventories;
import me.brian.admintools.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {

    private AdminTools plugin;

    public Command(AdminTools plugin) {
        this.plugin = plugin;
        // The command must be declared in the plugin description, or getCommand returns null here.
        plugin.getCommand("at").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Console and other non-player senders are ignored, and returning true suppresses the
        // usage message.
        if(!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;

        if(p.hasPermission("at.use")) {
            if(args.length > 0) {
                boolean valid = false;
                // The name match ignores case, and a scan that finds no match stops before any
                // menu is built.
                for(Player i : Bukkit.getServer().getOnlinePlayers()) {
                    if(i.getName().equalsIgnoreCase(args[0])) {
                        valid = true;
                    }
                }
                if(!valid) {
                    p.sendMessage(Utils.chat("&aThis player is not online or does not exist!"));
                    // Returning false also makes the server print the command's usage text.
                    return false;
                }
                p.openInventory(Inventories.userControl(Bukkit.getServer().getPlayerExact(args[0])).getInv());
                return true;
            }
            p.openInventory(Inventories.menuUi().getInv());
            return true;
        }
        p.sendMessage("You do not have the permission to execute this command");
        return false;
    }
}
