/*
 * Walks setup mode through its rules: the console is refused, and a placed beacon becomes a
 * location. Other blocks and spots too close to a location are refused, and a beacon that is not a
 * location can't be broken. Toggling the mode off clears the location blocks and toggling it on
 * shows them, and breaking a location removes it.
 */
package me.solrito.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.bukkit.Material.AIR;
import static org.bukkit.Material.BEACON;

import java.util.Arrays;
import java.util.Collections;

import me.solrito.starfall.entity.MConf;

import org.junit.jupiter.api.Test;

class SetupModeTest extends OnServer {

    @Test
    void setupModeAddsAndRemovesLocations() {
        run("starfall setup");
        assertEquals("Only players can do that.", last(console));

        run("as Steve starfall setup");
        assertTrue(last(steve).startsWith("Enabled starfall edit mode."));

        // A placed beacon becomes a location, and stands a tick later.
        run("place Steve 0 64 0 BEACON");
        assertEquals(Collections.singletonList("world,0,64,0"), MConf.get().starfallLocations);
        assertEquals("Added world,0,64,0 as a starfall chest location.", last(steve));
        ticks(1);
        assertEquals(BEACON, type(0, 64, 0));

        run("place Steve 5 64 5 STONE");
        assertEquals("You can only place beacons while in starfall setup mode.", last(steve));
        run("place Steve 1 65 1 BEACON");
        // 1,65,1 is one block off from 0,64,0 on each axis, so it is closer than the minimum
        // distance.
        assertEquals("This location is too close to an already possible location.", last(steve));
        ticks(1);
        // Both refused placements are gone after a tick.
        assertEquals(AIR, type(5, 64, 5));
        assertEquals(AIR, type(1, 65, 1));
        // Set straight in the world, so it never went through placement and is not a location.
        world.setType(9, 64, 9, BEACON);
        run("break Steve 9 64 9");
        assertEquals("This location is not a possible starfall location.", last(steve));
        // The refused break leaves the beacon standing.
        assertEquals(BEACON, type(9, 64, 9));
        assertEquals(1, MConf.get().starfallLocations.size());

        // Off clears the locations' blocks; on shows them as beacons.
        run("as Steve starfall setup");
        assertEquals(Arrays.asList("Disabled starfall edit mode.", AIR), Arrays.asList(last(steve), type(0, 64, 0)));
        run("as Steve starfall setup");
        assertEquals(BEACON, type(0, 64, 0));

        run("break Steve 0 64 0");
        assertEquals("Removed world,0,64,0 from possible starfall locations.", last(steve));
        assertTrue(MConf.get().starfallLocations.isEmpty());
        assertEquals(AIR, type(0, 64, 0));
    }
}
