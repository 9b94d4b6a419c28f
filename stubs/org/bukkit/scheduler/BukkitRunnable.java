// Stand-in for Bukkit's BukkitRunnable: scheduled on the Server stand-in's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private long period;

    public BukkitRunnable runTaskLater(Plugin plugin, long delay) { return runTaskTimer(plugin, delay, 0); }

    public BukkitRunnable runTaskTimer(Plugin plugin, long delay, long period) {
        this.period = period;
        Bukkit.getServer().schedule(this, delay);
        return this;
    }

    public long getPeriod() { return period; }
}
