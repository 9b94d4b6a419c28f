package me.solrito.starfall.util;

import com.massivecraft.massivecore.util.Txt;

import org.apache.commons.lang.StringUtils;

public class ProgressBarUtil {

    // totalBars symbols: the share current/max of them in completedColor, the rest in notCompletedColor.
    public static String getProgressBar(int current, int max, int totalBars, String symbol, String completedColor, String notCompletedColor) {
        int completedBars = (int) (totalBars * ((float) current / max));
        return Txt.parse(completedColor + StringUtils.repeat(symbol, completedBars) + notCompletedColor + StringUtils.repeat(symbol, totalBars - completedBars));
    }
}
