/*
 * Scheduled task whose run only calls cleanupStarfall on the Game singleton, with no game-state
 * check of its own.
 */
package me.solrito.starfall.runnable;

import me.solrito.starfall.entity.Game;

import org.bukkit.scheduler.BukkitRunnable;

public class RunnableCleanup extends BukkitRunnable {

    @Override
    public void run() {
        Game.get().cleanupStarfall();
    }
}
