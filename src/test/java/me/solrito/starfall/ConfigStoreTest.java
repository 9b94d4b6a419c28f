/*
 * Makes changes through commands and block placing, then checks that they were written to the
 * collection's JSON file. It then reactivates the collection and checks that the new MConf read
 * back holds them, with the default prize still present.
 */
package me.solrito.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import me.solrito.starfall.entity.MConf;
import me.solrito.starfall.entity.MConfColl;
import me.solrito.starfall.entity.Prize;

import org.junit.jupiter.api.Test;

class ConfigStoreTest extends OnServer {

    @Test
    void changesAreWrittenAndReadBack() throws Exception {
        run("as Steve starfall addtime 18:30");
        run("as Steve starfall setup");
        run("place Steve 0 64 0 BEACON");

        // Read right after the commands with no ticks, so the test needs the file written by the
        // time they return.
        String json = new String(Files.readAllBytes(Paths.get("mstore/starfall_mconf/instance.json")), StandardCharsets.UTF_8);
        assertTrue(json.contains("\"18:30\"") && json.contains("\"world,0,64,0\""), json);

        MConf before = MConf.get();
        // Setting the collection active again gives a fresh MConf, which assertNotSame confirms.
        MConfColl.get().setActive(true);
        assertNotSame(before, MConf.get());
        assertEquals(Collections.singletonList("18:30"), MConf.get().getStarfallTimes());
        assertEquals(Collections.singletonList("world,0,64,0"), MConf.get().starfallLocations);
        assertEquals("Creeper Spawner", MConf.get().starfallPrizes.stream().map(Prize::getPrizeName).findFirst().get());
    }
}
