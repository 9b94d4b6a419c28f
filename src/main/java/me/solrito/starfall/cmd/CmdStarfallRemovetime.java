/*
 * Removes an hour:minute string from the configured starfall times. It applies the same format
 * checks as the add command and refuses times that are not listed, then marks MConf as changed.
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

public class CmdStarfallRemovetime extends StarfallCommand {


    // -------------------------------------------- //
    // CONSTRUCT
    // -------------------------------------------- //

    public CmdStarfallRemovetime()
    {
        // Aliases
        this.addAliases("removetime");

        // Parameters
        this.addParameter(TypeString.get(), "time");

        this.setVisibility(Visibility.SECRET);

        // Requirements
        this.addRequirements(RequirementHasPerm.get("starfall.removetime"));
        this.addRequirements(RequirementIsPlayer.get());
    }

    // -------------------------------------------- //
    // OVERRIDE
    // -------------------------------------------- //

    @Override
    public void perform() throws MassiveException
    {
        String time = readArg();

        if (!time.contains(":")) {
            MixinMessage.get().msgOne(me, "<b>That is not a valid time.");
            return;
        }

        // Same format check as the add command: "18:30" passes because "18" and "30" are both
        // digits, while "18h30" has already failed the colon test above.
        if (!StringUtils.isNumeric(time.split(":")[0]) || !StringUtils.isNumeric(time.split(":")[1])) {
            MixinMessage.get().msgOne(me, "<b>That is not a valid time.");
            return;
        }

        // Lookup is by exact string, so a time must be typed exactly as it was added. Typing
        // "08:00" will not remove "8:00".
        if (!MConf.get().getStarfallTimes().contains(time)) {
            MixinMessage.get().msgOne(me, "<b>There is no starfall scheduled at that time.");
            return;
        }

        // remove(Object) takes the matching entry out of the list in place.
        MConf.get().getStarfallTimes().remove(time);
        MConf.get().changed();
        MixinMessage.get().msgOne(me, "<b>There is no longer a starfall scheduled for that time.");
    }

}
