/*
 * Entry point of the plugin. Startup depends on the license check passing. On shutdown it ends any
 * running starfall and clears the block at every saved starfall location.
 */
package me.solrito.starfall;

import com.massivecraft.massivecore.MassivePlugin;

import me.solrito.starfall.entity.Game;
import me.solrito.starfall.entity.MConf;
import me.solrito.starfall.util.LocationUtil;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

public final class StarfallPlugin extends MassivePlugin {
    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    private static StarfallPlugin i;
    public StarfallPlugin() {
        // Set in the constructor so that get() returns this instance. It stays null until the
        // server creates the plugin.
        StarfallPlugin.i = this;
    }
    public static StarfallPlugin get() { return i; }

    // -------------------------------------------- //
    // STARTUP && SHUTDOWN
    // -------------------------------------------- //

    @Override
    public void onEnableInner() {
        // A failed or unreachable license check disables the plugin before activateAuto runs, so
        // nothing else is activated.
        if(!AuthAPI.checkLicense()) {
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        this.activateAuto();
    }

    @Override
    public void onDisable() {
        if (Game.get().getCurrentGameState() != GameState.WAITING) {
            Game.get().stopStarfall(null);
        }

        // Each saved location string is turned back into a block position, and that block is set
        // to air.
        MConf.get().starfallLocations.forEach(s -> {
            Location chestLocation = LocationUtil.unserializeLocation(s);
            chestLocation.getBlock().setType(Material.AIR);
        });
    }

}
