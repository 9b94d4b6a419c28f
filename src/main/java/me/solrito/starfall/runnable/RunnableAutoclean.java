/*
 * Scheduled task that ends the starfall through stopStarfall(null), but only while the game is
 * still ACTIVE; in any other state it does nothing.
 */
package me.solrito.starfall.runnable;

import me.solrito.starfall.GameState;
import me.solrito.starfall.entity.Game;

import org.bukkit.scheduler.BukkitRunnable;

public class RunnableAutoclean extends BukkitRunnable {

    @Override
    public void run() {
        // Nobody captured it in time.
        if (Game.get().getCurrentGameState() == GameState.ACTIVE) Game.get().stopStarfall(null);
    }
}
