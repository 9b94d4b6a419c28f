// Stand-in for MassiveCore's RequirementIsPlayer.
package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RequirementIsPlayer implements Requirement {
    private static final RequirementIsPlayer i = new RequirementIsPlayer();
    public static RequirementIsPlayer get() { return i; }

    @Override
    public boolean apply(CommandSender sender) { return sender instanceof Player; }

    @Override
    public String createErrorMessage(CommandSender sender) { return "<b>Only players can do that."; }
}
