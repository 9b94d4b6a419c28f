/*
 * Common base for every starfall command, so each subclass has MassiveCore setup switched on by
 * this constructor.
 */
package me.solrito.starfall.cmd;

import com.massivecraft.massivecore.command.MassiveCommand;

public class StarfallCommand extends MassiveCommand {

    // -------------------------------------------- //
    // CONSTRUCT
    // -------------------------------------------- //

    public StarfallCommand()
    {
        this.setSetupEnabled(true);
    }

}
