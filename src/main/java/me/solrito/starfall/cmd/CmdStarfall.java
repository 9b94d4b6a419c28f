/*
 * Root starfall command. Its public fields hold its six subcommands, and like them it extends
 * StarfallCommand. One instance is created when the class loads and is shared through get().
 */
package me.solrito.starfall.cmd;

import java.util.List;

import me.solrito.starfall.entity.MConf;

public class CmdStarfall extends StarfallCommand
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	public CmdStarfallStart cmdStarfallStart = new CmdStarfallStart();
	public CmdStarfallStop cmdStarfallStop = new CmdStarfallStop();
	public CmdStarfallSetup cmdStarfallSetup = new CmdStarfallSetup();
	public CmdStarfallAddtime cmdStarfallAddtime = new CmdStarfallAddtime();
	public CmdStarfallSchedule cmdStarfallSchedule = new CmdStarfallSchedule();
	public CmdStarfallRemovetime cmdStarfallRemovetime = new CmdStarfallRemovetime();

	@Override
	public List<String> getAliases()
	{
		// Read from MConf on every call, so the aliases follow the current configuration rather
		// than the one at construction.
		return MConf.get().cmdAliases;
	}

	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static CmdStarfall i = new CmdStarfall();
	public static CmdStarfall get() { return i; }
	
}
