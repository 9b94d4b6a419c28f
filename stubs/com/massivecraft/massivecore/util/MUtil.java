// Stand-in for MassiveCore's MUtil.
package com.massivecraft.massivecore.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;

public class MUtil {
    @SafeVarargs
    public static <T> List<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }

    @SafeVarargs
    public static <T> Set<T> set(T... items) { return new LinkedHashSet<>(Arrays.asList(items)); }

    public static boolean isSameBlock(Location one, Location two) {
        return one.getWorld() == two.getWorld() && one.getBlockX() == two.getBlockX() && one.getBlockY() == two.getBlockY() && one.getBlockZ() == two.getBlockZ();
    }
}
