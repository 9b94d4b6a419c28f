package me.solrito.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalTime;
import java.time.ZoneOffset;

import me.solrito.starfall.entity.Game;
import me.solrito.starfall.entity.MConf;

import org.junit.jupiter.api.Test;

class ScheduledDropTest extends OnServer {

    @Test
    void aScheduledTimeCountsDownThenDrops() throws InterruptedException {
        MConf.get().addStarfallLocation("world,0,64,0");
        run("as Steve starfall addtime 12:00");

        // Six seconds out is not a countdown second, so the last message is still the reply to
        // addtime.
        runSecondsBefore(6);
        assertEquals("A starfall has been scheduled for that time.", last(steve));
        for (int seconds = 2; seconds > 0; seconds--) {
            runSecondsBefore(seconds);
            assertEquals("[Starfall] The starfall will drop in " + seconds + "s.", last(steve));
        }
        assertEquals(GameState.WAITING, Game.get().getCurrentGameState());
        // The next run comes at least 3 seconds after the previous one, so the drop second, passed
        // 1 second ago, still fires.
        Thread.sleep(2000); // Lag skips the second of the drop.
        runSecondsBefore(-1);
        assertEquals(GameState.ACTIVE, Game.get().getCurrentGameState());
        assertEquals("[Starfall] The starfall has dropped at 0 64 0 in world.", last(steve));
    }

    // Sets the time zone so that it is that many seconds before 12:00 there, and ticks once the engine's period.
    static void runSecondsBefore(int seconds) throws InterruptedException {
        while (System.currentTimeMillis() % 1000 > 800) Thread.sleep(10); // Clear of the turn of a second.
        int now = LocalTime.now(ZoneOffset.UTC).toSecondOfDay();
        // At 10:00:00 UTC (36000) and 6 seconds, floorMod gives 50394, and less 43200 that is
        // 7194. Adding 7194 seconds to 10:00:00 gives 11:59:54. The result stays within ±12 hours.
        int offset = Math.floorMod(24 * 3600 - seconds - now, 24 * 3600) - 12 * 3600;
        MConf.get().timeZone = ZoneOffset.ofTotalSeconds(offset).getId();
        // Twenty ticks are one engine period, so exactly one run happens.
        ticks(20);
    }
}
