// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event {
    private final Player player;

    public AsyncPlayerChatEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
}
