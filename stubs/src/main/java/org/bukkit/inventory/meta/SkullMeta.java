// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {
    private Player owner;

    public Player getOwningPlayer() { return owner; }

    public void setOwningPlayer(Player owner) { this.owner = owner; }
}
