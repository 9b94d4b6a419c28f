/*
 * Ends one drop with the stop command and lets a second run out its autoCleanupSeconds. Both must
 * end uncaptured and clear the block, and the first must also delete its hologram.
 */
package me.solrito.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import me.solrito.starfall.entity.Game;
import me.solrito.starfall.entity.MConf;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class StopTest extends OnServer {

    @Test
    void aDropEndsOnStopOrWhenLeftAlone() {
        MConf.get().addStarfallLocation("world,0,64,0");

        run("starfall start");
        Hologram hologram = Game.get().activeStarfallHologram;
        ticks(20);
        // Stopped one second into the drop.
        run("starfall stop");
        assertEquals("[Starfall] The starfall couldn't be captured.", last(steve));
        assertEquals(Arrays.asList(GameState.WAITING, Material.AIR), Arrays.asList(Game.get().getCurrentGameState(), type(0, 64, 0)));
        assertTrue(hologram.isDeleted());

        run("starfall start");
        // Cleared, so the last message checked below must come from the automatic cleanup and not
        // from the stop above.
        steve.messages.clear();
        // One tick short of autoCleanupSeconds at 20 ticks a second, the drop is still ACTIVE.
        ticks(MConf.get().autoCleanupSeconds * 20 - 1);
        assertEquals(GameState.ACTIVE, Game.get().getCurrentGameState());
        ticks(1);
        assertEquals(Arrays.asList(GameState.WAITING, Material.AIR), Arrays.asList(Game.get().getCurrentGameState(), type(0, 64, 0)));
        assertEquals("[Starfall] The starfall couldn't be captured.", last(steve));
    }
}
