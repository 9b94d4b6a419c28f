package me.solrito.starfall.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.mixin.MixinMessage;

import me.solrito.starfall.GameState;
import me.solrito.starfall.entity.Game;
import me.solrito.starfall.entity.MConf;
import me.solrito.starfall.util.TimeUtil;

/**
 * Runs once a second and drops a starfall at each configured "H:M" time in the configured time
 * zone. It also broadcasts the countdown seconds listed in broadcastUntilStart.
 */
public class EngineSchedule extends Engine {

    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    private static EngineSchedule i = new EngineSchedule();
    public static EngineSchedule get() { return i; }
    private EngineSchedule() {
        this.setPeriod(20L); // Once a second.
    }

    // The second of the last run, so that the seconds a lagging server skips still drop.
    private long lastSecond = System.currentTimeMillis() / 1000;

    // -------------------------------------------- //
    // OVERRIDE
    // -------------------------------------------- //

    @Override
    public void run() {

        long second = System.currentTimeMillis() / 1000;
        // At least 1, so a run in the same second as the last still checks the current second.
        // Runs at 100 and then 103 give 3, which covers the drop times 0, 1 and 2 seconds ago.
        long elapsed = Math.max(1, second - lastSecond);
        lastSecond = second;

        // lastSecond moves on even while automatic drops are off. Turning them on therefore never
        // fires times that passed while they were off.
        if (!MConf.get().automaticStarfall) return;

        int now = TimeUtil.getTimeOfDaySeconds();

        for (String starfallTime : MConf.get().getStarfallTimes()) {
            int hour = Integer.valueOf(starfallTime.split(":")[0]);
            int minute = Integer.valueOf(starfallTime.split(":")[1]);

            // Times already passed today roll over to tomorrow
            int secondsUntil = Math.floorMod(hour * 3600 + minute * 60 - now, 24 * 3600);

            // Count down.
            if (MConf.get().broadcastUntilStart.contains(secondsUntil)) {
                // A countdown line only goes out on its exact second, so a second skipped by lag
                // loses its line.
                MixinMessage.get().msgAll(MConf.get().starfallStartInMsg.replace("%time%", TimeUtil.formatTime(secondsUntil * 1000L)));
            }

            // Drop, also when its second was skipped since the last run.
            if (Math.floorMod(-secondsUntil, 24 * 3600) < elapsed && Game.get().getCurrentGameState() == GameState.WAITING) Game.get().startStarfall();
        }
    }
}
