// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
// Each message the player gets and each inventory opened for them is printed on the stand-in's console.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player implements CommandSender, InventoryHolder {
    private final Server server;
    private final String name;
    private final List<String> permissions;
    private final Inventory inventory = new Inventory(this, 36, "Inventory");
    private String displayName;
    private Location location;
    private Inventory open;

    public Player(Server server, String name, Location location, String... permissions) {
        this.server = server;
        this.name = name;
        this.displayName = name;
        this.location = location;
        this.permissions = Arrays.asList(permissions);
    }

    public Server getServer() { return server; }

    public String getName() { return name; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    /**
     * Fixed at SURVIVAL in this stub, where Bukkit returns the player's current game mode.
     */
    public GameMode getGameMode() { return GameMode.SURVIVAL; }

    public boolean isWhitelisted() { return server.getWhitelistedPlayers().contains(name); }

    public Location getLocation() { return location; }

    public World getWorld() { return location.world; }

    public void teleport(Location to) { location = to; }

    /** A player with * has every permission. */
    public boolean hasPermission(String permission) { return permissions.contains("*") || permissions.contains(permission); }

    /**
     * Prints to the console with the player's name in front, where Bukkit sends the text to the
     * player's client.
     */
    public void sendMessage(String message) { server.out.println("[" + name + "] " + message); }

    public Inventory getInventory() { return inventory; }

    public Inventory getOpenInventory() { return open; }

    public void openInventory(Inventory inv) {
        open = inv;
        String of = inv.getHolder() instanceof Player ? " of " + ((Player) inv.getHolder()).getName() : "";
        server.out.println("[" + name + "] opens " + inv.getTitle() + of + inv);
    }

    public void kickPlayer(String message) {
        server.getOnlinePlayers().remove(this);
        server.out.println(name + " was kicked: " + message);
    }
}
