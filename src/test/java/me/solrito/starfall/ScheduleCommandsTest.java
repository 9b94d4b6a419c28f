/*
 * Checks how the addtime, removetime and schedule commands refuse missing, malformed, unknown,
 * duplicate and unpermitted input. It then adds two times and checks the countdown shown to the
 * nearer one.
 */
package me.solrito.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalTime;
import java.util.Arrays;

import me.solrito.starfall.entity.MConf;
import me.solrito.starfall.util.TimeUtil;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class ScheduleCommandsTest extends OnServer {

    @Test
    void timesAreAddedRemovedAndShown() {
        run("as Steve starfall schedule");
        assertEquals("Automatic starfall schedule has not been created.", last(steve));

        run("as Steve starfall addtime");
        assertEquals("Usage: /starfall addtime <time>", last(steve));
        // Neither a time without a colon nor one with a letter in its minutes is accepted.
        for (String invalid : Arrays.asList("1830", "18:3O")) {
            run("as Steve starfall addtime " + invalid);
            assertEquals("That is not a valid time.", last(steve));
        }
        run("as Steve starfall removetime 18:30");
        assertEquals("There is no starfall scheduled at that time.", last(steve));
        run("as Alex starfall addtime 18:30");
        assertEquals("You don't have the permission starfall.addtime.", last(Bukkit.getServer().getPlayer("Alex")));
        // None of the refused commands above changed the list.
        assertTrue(MConf.get().getStarfallTimes().isEmpty());

        // Two and five hours from now: the closest shows.
        LocalTime now = LocalTime.of(TimeUtil.getTimeHours(), TimeUtil.getTimeMinutes());
        for (int hours : new int[] {5, 2}) {
            // LocalTime wraps past midnight and neither part is zero-padded, so 22:07 plus five
            // hours is sent as "3:7".
            run("as Steve starfall addtime " + now.plusHours(hours).getHour() + ":" + now.getMinute());
            assertEquals("A starfall has been scheduled for that time.", last(steve));
        }
        run("as Steve starfall addtime " + now.plusHours(2).getHour() + ":" + now.getMinute());
        assertEquals("A starfall is already scheduled at that time.", last(steve));
        run("as Steve starfall schedule");
        // now has its seconds cut off, so the time left is two hours less the current seconds. At
        // 10:15:20 that is 7180 s, "1h 59m 40s", and exactly on the minute it is "2h 0m 0s"; 58
        // allows for the minute turning during the test.
        assertTrue(steve.messages.get(steve.messages.size() - 2).matches("Starfall drops in (1h 5[89]m \\d+s|2h 0m 0s)"), steve.messages.toString());

        run("as Steve starfall removetime " + now.plusHours(2).getHour() + ":" + now.getMinute());
        assertEquals("There is no longer a starfall scheduled for that time.", last(steve));
        // Only the five-hour time remains.
        assertEquals(1, MConf.get().getStarfallTimes().size());
    }

}
