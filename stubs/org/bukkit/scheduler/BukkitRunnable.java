// Stand-in for Bukkit's BukkitRunnable: scheduled on the Server stand-in's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private long period;

    public BukkitTask runTaskLater(Plugin plugin, long delay) { return runTaskTimer(plugin, delay, 0); }

    /**
     * Plugin is ignored; Bukkit refuses disabled plugins and rescheduling.
     */
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        this.period = period;
        Bukkit.getServer().schedule(this, delay);
        return () -> Bukkit.getServer().cancel(this);
    }

    public long getPeriod() { return period; }
}
