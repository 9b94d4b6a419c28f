/*
 * Turns block locations into "world,x,y,z" strings and back. It also checks whether any block in
 * the 3×3×3 cube around a block is listed in MConf's starfallLocations, which is matched against
 * strings in that same form.
 */
package me.solrito.starfall.util;

import me.solrito.starfall.entity.MConf;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;

public class LocationUtil {

    // -------------------------------------------- //
    // SERIALIZE
    // -------------------------------------------- //

    public static String serializeLocation(Location location) {
        // Coordinates become block coordinates, which round down, so (10.7, 64.0, -3.2) in world
        // "world" gives "world,10,64,-4".
        return location.getWorld().getName() + "," + location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ();
    }

    public static Location unserializeLocation(String location) {
        String[] parts = location.split(",");
        // The input must be in the serializeLocation format. A world name containing a comma
        // shifts the parts, and fewer parts or non-integer numbers throw. Bukkit.getWorld gives
        // null for a world that isn't loaded, and that null is kept in the Location.
        return new Location(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }

    // -------------------------------------------- //
    // CHECK
    // -------------------------------------------- //

    // Is a block within one block of this one already a possible starfall location?
    public static boolean isBesidePossibleStarfallLocation(Block block) {
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    // This checks 27 positions, the block itself included, and matches only
                    // entries stored in exactly the serializeLocation form.
                    if (MConf.get().starfallLocations.contains(serializeLocation(block.getLocation().add(x, y, z)))) return true;
                }
            }
        }
        return false;
    }
}
