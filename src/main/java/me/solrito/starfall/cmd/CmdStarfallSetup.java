/*
 * Toggles a per-player edit mode for starfall chest locations. The UUIDs of players in edit mode
 * are kept in an in-memory set. Entering the mode turns the block at every saved location into a
 * beacon, and leaving turns those blocks into air.
 */
package me.solrito.starfall.cmd;

import com.massivecraft.massivecore.command.Visibility;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;
import com.massivecraft.massivecore.mixin.MixinMessage;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.solrito.starfall.entity.MConf;
import me.solrito.starfall.util.LocationUtil;

import org.bukkit.Location;
import org.bukkit.Material;

public class CmdStarfallSetup extends StarfallCommand {

    /**
     * Lives on this command object and is never saved, so it starts empty whenever the object is
     * created.
     */
    public Set<UUID> starfallSetupIds = new HashSet<>();

    public CmdStarfallSetup() {
        this.addRequirements(RequirementIsPlayer.get());
        this.addRequirements(RequirementHasPerm.get("starfall.setup"));
        this.setVisibility(Visibility.SECRET);
    }

    @Override
    public void perform() {
        if (starfallSetupIds.contains(me.getUniqueId())) {
            MixinMessage.get().msgOne(me, "<b>Disabled starfall edit mode.");
            starfallSetupIds.remove(me.getUniqueId());

            // The block changes affect the world for everyone, so leaving clears every location
            // even if another player is still in edit mode.
            MConf.get().starfallLocations.forEach(s -> {
                Location chestLocation = LocationUtil.unserializeLocation(s);
                chestLocation.getBlock().setType(Material.AIR);
            });
            return;
        }
        MixinMessage.get().msgOne(me, "<g>Enabled starfall edit mode. Every beacon placed in this mode will be added as a possible chest location and currently placed chests will display as a beacon.");
        starfallSetupIds.add(me.getUniqueId());

        MConf.get().starfallLocations.forEach(s -> {
            Location chestLocation = LocationUtil.unserializeLocation(s);
            chestLocation.getBlock().setType(Material.BEACON);
        });
    }

}
