// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit;

public final class Location {
    public final World world;
    public final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
