// Stand-in for MassiveCore's command Requirement.
package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;

public interface Requirement {
    boolean apply(CommandSender sender);
    String createErrorMessage(CommandSender sender);
}
