// Stand-in for MassiveCore's Engine: a listener that may also run every period ticks.
package com.massivecraft.massivecore;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class Engine implements Listener, Runnable {
    private long period;

    public void setPeriod(long period) { this.period = period; }

    @Override
    public void run() {}

    public void activate(Plugin plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
        if (period <= 0) return;
        new BukkitRunnable() {
            @Override
            public void run() { Engine.this.run(); }
        }.runTaskTimer(plugin, period, period);
    }
}
