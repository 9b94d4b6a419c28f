/*
 * Scheduled task that turns the block given at construction into a beacon when it runs, whatever
 * the block held before.
 */
package me.solrito.starfall.runnable;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

public class RunnableSetBeacon extends BukkitRunnable {

    private final Block block;

    public RunnableSetBeacon(Block block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.setType(Material.BEACON);
    }
}
