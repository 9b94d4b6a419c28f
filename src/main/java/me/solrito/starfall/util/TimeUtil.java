/*
 * Reads the clock in the time zone named by MConf's timeZone and formats millisecond durations as
 * text. Each getter takes its own reading, so an hour and a minute from two calls can fall on
 * either side of a turn of the hour. getTimeOfDaySeconds takes the whole time of day from one
 * reading.
 */
package me.solrito.starfall.util;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import me.solrito.starfall.entity.MConf;

public class TimeUtil {

    // -------------------------------------------- //
    // NOW, IN THE CONFIGURED TIME ZONE
    // -------------------------------------------- //

    public static int getTimeHours() { return now().getHour(); }
    public static int getTimeMinutes() { return now().getMinute(); }
    public static int getTimeSeconds() { return now().getSecond(); }
    public static int getTimeOfDaySeconds() { return now().toLocalTime().toSecondOfDay(); } // One reading of the clock.

    private static ZonedDateTime now() {
        // ZoneId.of throws a DateTimeException when timeZone is not a valid zone id, so every
        // getter fails with it.
        return ZonedDateTime.now(ZoneId.of(MConf.get().timeZone));
    }

    // -------------------------------------------- //
    // FORMAT
    // -------------------------------------------- //

    // A duration such as "1h 5m 3s".
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Each unit shows only once the total reaches it: 3723000 ms gives "1h 2m 3s", 125000 ms
        // gives "2m 5s" and 7200000 ms gives "2h 0m 0s". Any part under a second is cut off.
        return (seconds >= 3600 ? seconds / 3600 + "h " : "") + (seconds >= 60 ? seconds / 60 % 60 + "m " : "") + seconds % 60 + "s";
    }
}
