/*
 * Lets a player in starfall setup mode add or remove candidate starfall locations by placing or
 * breaking beacons. A player is in setup mode when their UUID is in the setup command's
 * starfallSetupIds set. Both handlers cancel the event for such players, then check in order: the
 * block is a beacon, the game is WAITING, and the block's serialized location against
 * MConf.starfallLocations. Accepted changes are written through MConf's add and remove methods,
 * which mark the config as changed.
 */
package me.solrito.starfall.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.mixin.MixinMessage;

import me.solrito.starfall.GameState;
import me.solrito.starfall.StarfallPlugin;
import me.solrito.starfall.cmd.CmdStarfall;
import me.solrito.starfall.entity.Game;
import me.solrito.starfall.entity.MConf;
import me.solrito.starfall.runnable.RunnableSetBeacon;
import me.solrito.starfall.util.LocationUtil;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class EngineSetup extends Engine {

    /**
     * Eagerly created shared instance; get() always returns this same object.
     */
    private static EngineSetup i = new EngineSetup();

    public static EngineSetup get() {
        return i;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {

        // Players outside setup mode return here with the event untouched, so normal breaking is
        // unaffected.
        if(!CmdStarfall.get().cmdStarfallSetup.starfallSetupIds.contains(event.getPlayer().getUniqueId())) return;

        // Setup mode handles the block itself.
        event.setCancelled(true);

        // Not a beacon.
        if(event.getBlock().getType() != Material.BEACON) {

            // The break was already cancelled above, so the non-beacon block stays in place.
            MixinMessage.get().msgOne(event.getPlayer(), "<b>You can only break beacons while in starfall setup mode.");
            return;
        }

        // Is starfall running?
        if(Game.get().getCurrentGameState() != GameState.WAITING) {

            // Locations can only be edited while the game is WAITING, so an active starfall keeps
            // its location list unchanged.
            MixinMessage.get().msgOne(event.getPlayer(), "<b>You cannot setup locations while there is currently an active starfall.");
            return;
        }

        // Get serialized block location.
        String clickedLocation = LocationUtil.serializeLocation(event.getBlock().getLocation());

        // Not an available starfall location.
        if(!MConf.get().starfallLocations.contains(clickedLocation)) {

            // The lookup is an exact string match on the serialized location, so an unregistered
            // beacon stays put because its break is cancelled.
            MixinMessage.get().msgOne(event.getPlayer(), "<b>This location is not a possible starfall location.");
            return;
        }

        // OK!
        event.getBlock().setType(Material.AIR);
        MixinMessage.get().msgOne(event.getPlayer(), "<g>Removed %s from possible starfall locations.", clickedLocation);
        // Because the event is cancelled, the block is cleared by hand to AIR before the entry is
        // removed from the config.
        MConf.get().removeStarfallLocation(clickedLocation);
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {

        // Same setup-mode gate as breaking: other players place blocks normally.
        if(!CmdStarfall.get().cmdStarfallSetup.starfallSetupIds.contains(event.getPlayer().getUniqueId())) return;

        // Setup mode handles the block itself.
        event.setCancelled(true);

        // Not a beacon.
        if(event.getBlock().getType() != Material.BEACON) {

            MixinMessage.get().msgOne(event.getPlayer(), "<b>You can only place beacons while in starfall setup mode.");
            return;
        }

        // Is starfall running?
        if(Game.get().getCurrentGameState() != GameState.WAITING) {

            MixinMessage.get().msgOne(event.getPlayer(), "<b>You cannot setup locations while there is currently an active starfall.");
            return;
        }

        // Get serialized block location.
        String clickedLocation = LocationUtil.serializeLocation(event.getBlockPlaced().getLocation());

        // Already exists.
        if(MConf.get().starfallLocations.contains(clickedLocation)) {

            // This prevents duplicate entries, since addStarfallLocation itself does not check for
            // them.
            MixinMessage.get().msgOne(event.getPlayer(), "<b>This location is already a possible starfall location.");
            return;
        }

        // Beside an existing location.
        if(LocationUtil.isBesidePossibleStarfallLocation(event.getBlockPlaced())) {

            // Placements next to an existing entry are rejected, with the adjacency test left to
            // LocationUtil.
            MixinMessage.get().msgOne(event.getPlayer(), "<b>This location is too close to an already possible location.");
            return;
        }

        // OK!
        new RunnableSetBeacon(event.getBlockPlaced()).runTaskLater(StarfallPlugin.get(), 1L);
        // The cancelled placement gets reverted, so the beacon is re-set by the task queued one
        // tick later. The config entry is added immediately, not when the task runs.
        MixinMessage.get().msgOne(event.getPlayer(), "<g>Added %s as a starfall chest location.", clickedLocation);
        MConf.get().addStarfallLocation(clickedLocation);

    }
}
