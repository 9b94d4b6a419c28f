/*
 * Adds an hour:minute string to the configured list of starfall times. It first checks the format
 * and that the time is not already listed, then marks MConf as changed.
 */
package me.solrito.starfall.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.Visibility;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;
import com.massivecraft.massivecore.command.type.primitive.TypeString;
import com.massivecraft.massivecore.mixin.MixinMessage;

import me.solrito.starfall.entity.MConf;

import org.apache.commons.lang.StringUtils;

public class CmdStarfallAddtime extends StarfallCommand {


    // -------------------------------------------- //
    // CONSTRUCT
    // -------------------------------------------- //

    public CmdStarfallAddtime()
    {
        // Aliases
        this.addAliases("addtime");

        // Parameters
        this.addParameter(TypeString.get(), "time");

        // Requirements
        this.addRequirements(RequirementHasPerm.get("starfall.addtime"));
        this.addRequirements(RequirementIsPlayer.get());

        this.setVisibility(Visibility.SECRET);
    }

    // -------------------------------------------- //
    // OVERRIDE
    // -------------------------------------------- //

    @Override
    public void perform() throws MassiveException
    {
        String time = readArg();

        // The checks here and below only need digits in the first two colon-separated parts. For
        // example, "18:30" splits into "18" and "30" and passes, and "25:99" also passes because
        // no range is checked.
        if (!time.contains(":")) {
            MixinMessage.get().msgOne(me, "<b>That is not a valid time.");
            return;
        }

        if (!StringUtils.isNumeric(time.split(":")[0]) || !StringUtils.isNumeric(time.split(":")[1])) {
            MixinMessage.get().msgOne(me, "<b>That is not a valid time.");
            return;
        }

        // Duplicates are found by exact string match, so "8:00" and "08:00" count as different
        // times.
        if (MConf.get().getStarfallTimes().contains(time)) {
            MixinMessage.get().msgOne(me, "<b>A starfall is already scheduled at that time.");
            return;
        }

        // The list is edited in place, and changed() then flags MConf as modified.
        MConf.get().getStarfallTimes().add(time);
        MConf.get().changed();
        MixinMessage.get().msgOne(me, "<g>A starfall has been scheduled for that time.");
    }

}
