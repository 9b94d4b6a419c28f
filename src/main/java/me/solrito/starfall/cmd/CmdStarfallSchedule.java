/*
 * Tells the sender how long remains until the next configured starfall. It builds a reference
 * moment on today's date from TimeUtil's hour, minute and second. Each configured "hour:minute"
 * entry becomes that time today, or tomorrow if it has already passed. The millisecond gaps are
 * stored under one map key, and the smallest is formatted into every configured schedule line.
 */
package me.solrito.starfall.cmd;

import com.massivecraft.massivecore.mixin.MixinMessage;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.solrito.starfall.entity.MConf;
import me.solrito.starfall.util.TimeUtil;

import org.apache.commons.lang.time.DateUtils;

public class CmdStarfallSchedule extends StarfallCommand {


    public CmdStarfallSchedule()
    {
        this.addAliases("schedule");
    }

    @Override
    public void perform()
    {
        Date todayNow = new Date();
        // Only the clock fields are replaced, so the date stays today's and every gap is measured
        // from this moment.
        todayNow.setHours(TimeUtil.getTimeHours());
        todayNow.setMinutes(TimeUtil.getTimeMinutes());
        todayNow.setSeconds(TimeUtil.getTimeSeconds());
        LocalDateTime now = LocalDateTime.ofInstant(todayNow.toInstant(), ZoneId.of(MConf.get().timeZone));

        HashMap<String, List<Long>> times = new HashMap<>();

        List<Long> time = new ArrayList<>();
        MConf.get().getStarfallTimes().forEach(starfallTime -> {
            // An entry such as "18:30" gives hour 18 and minute 30; an entry without a colon or
            // with non-numeric parts throws.
            int hour = Integer.valueOf(starfallTime.split(":")[0]);
            int minute = Integer.valueOf(starfallTime.split(":")[1]);

            Date today = new Date();
            today.setHours(hour);
            today.setMinutes(minute);
            today.setSeconds(0);
            LocalDateTime future = LocalDateTime.ofInstant(today.toInstant(), ZoneId.of(MConf.get().timeZone));

            // Times already passed today roll over to tomorrow
            if (future.isBefore(now)) {
                today = DateUtils.addDays(today, 1);
            }

            // Example: with the reference at 20:00 and an entry of 18:30, the entry rolls to
            // tomorrow and the gap is 22.5 hours, or 81,000,000 ms.
            time.add(today.getTime() - todayNow.getTime());
        });
        times.put("starfall", time);


        // The map always holds the "starfall" key, so the real test is whether its list has any
        // gaps.
        boolean allEmpty = true;
        for (List<Long> longs : times.values()) {
            if (!longs.isEmpty()) {
                allEmpty = false;
                break;
            }
        }

        if(times.isEmpty() || allEmpty) {
            MixinMessage.get().msgOne(sender, "<b>Automatic starfall schedule has not been created.");
            return;
        }

        times.forEach((starfall, starfallTimes) -> {
            long closestTime = getClosestTime(starfallTimes);
            // A closest value of 0 prints nothing.
            if (closestTime != 0) {
                for (String s : MConf.get().starfallSchedule) {
                    MixinMessage.get().msgOne(sender, s.replace("%time%", TimeUtil.formatTime(closestTime)));
                }
            }
        });

    }

    private long getClosestTime(List<Long> longs) {
        long closest = 0;
        for (Long aLong : longs) {
            // 0 means nothing is chosen yet, so the first gap is taken as is and later gaps
            // replace it only when smaller.
            if(closest == 0) {
                closest = aLong;
                continue;
            }
            if(aLong < closest) {
                closest = aLong;
            }
        }
        return closest;
    }

}
