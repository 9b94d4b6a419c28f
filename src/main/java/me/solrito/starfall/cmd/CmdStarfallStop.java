/*
 * Ends the running starfall for a permitted sender. When the game is already WAITING it does
 * nothing and sends no reply.
 */
package me.solrito.starfall.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;

import me.solrito.starfall.GameState;
import me.solrito.starfall.entity.Game;

public class CmdStarfallStop extends StarfallCommand {

    public CmdStarfallStop()
    {
        this.addRequirements(RequirementHasPerm.get("starfall.stop"));
    }

    @Override
    public void perform()
    {
        if (Game.get().getCurrentGameState() != GameState.WAITING) {
            Game.get().stopStarfall(null);
        }
    }

}
