// Stand-in for Bukkit's BukkitTask: a task scheduled on the Server stand-in's ticks.
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
