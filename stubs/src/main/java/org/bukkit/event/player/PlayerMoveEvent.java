// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {
    private final Player player;

    public PlayerMoveEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
}
