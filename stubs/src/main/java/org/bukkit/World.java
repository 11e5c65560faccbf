// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit;

public class World {
    private long time;
    private boolean storm;
    int weatherDuration;

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public boolean hasStorm() { return storm; }

    public void setStorm(boolean storm) { this.storm = storm; }

    public void setWeatherDuration(int ticks) { weatherDuration = ticks; }
}
