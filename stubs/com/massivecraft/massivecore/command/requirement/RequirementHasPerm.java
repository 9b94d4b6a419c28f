// Stand-in for MassiveCore's RequirementHasPerm.
package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;

public class RequirementHasPerm implements Requirement {
    private final String permission;

    private RequirementHasPerm(String permission) { this.permission = permission; }
    public static RequirementHasPerm get(String permission) { return new RequirementHasPerm(permission); }

    @Override
    public boolean apply(CommandSender sender) { return sender.hasPermission(permission); }

    @Override
    public String createErrorMessage(CommandSender sender) { return "<b>You don't have the permission " + permission + "."; }
}
