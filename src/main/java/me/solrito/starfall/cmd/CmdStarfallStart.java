/*
 * Starts a starfall for a permitted sender, but only while the game is WAITING.
 */
package me.solrito.starfall.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.mixin.MixinMessage;

import me.solrito.starfall.GameState;
import me.solrito.starfall.entity.Game;

public class CmdStarfallStart extends StarfallCommand {

    public CmdStarfallStart()
    {
        this.addRequirements(RequirementHasPerm.get("starfall.start"));
    }

    @Override
    public void perform()
    {
        if (Game.get().getCurrentGameState() == GameState.WAITING) {
            // startStarfall returns null on success or an error message, which is then shown to
            // the sender.
            String error = Game.get().startStarfall();
            if (error != null) MixinMessage.get().msgOne(me, "<b>%s", error);
        } else {
            MixinMessage.get().msgOne(me, "<b>There is already currently a starfall event active.");
        }
    }

}
