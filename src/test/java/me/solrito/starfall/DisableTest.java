/*
 * Calls onDisable directly while a drop is active in setup mode. It expects the drop to end
 * uncaptured and both location blocks, dropped or not, to be cleared.
 */
package me.solrito.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import me.solrito.starfall.entity.Game;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class DisableTest extends OnServer {

    @Test
    void disableEndsTheDropAndClearsTheLocations() {
        run("as Steve starfall setup");
        run("place Steve 0 64 0 BEACON");
        run("place Steve 10 64 10 BEACON");
        // Lets the placed beacons stand before the drop starts.
        ticks(1);
        run("starfall start");

        StarfallPlugin.get().onDisable();

        assertEquals("[Starfall] The starfall couldn't be captured.", last(steve));
        assertEquals(Arrays.asList(GameState.WAITING, Material.AIR, Material.AIR),
                Arrays.asList(Game.get().getCurrentGameState(), type(0, 64, 0), type(10, 64, 10)));
    }
}
