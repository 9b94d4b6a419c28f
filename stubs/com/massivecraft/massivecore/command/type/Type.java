// Stand-in for MassiveCore's command argument Type.
package com.massivecraft.massivecore.command.type;

import com.massivecraft.massivecore.MassiveException;

import org.bukkit.command.CommandSender;

public abstract class Type<T> {
    public abstract T read(String arg, CommandSender sender) throws MassiveException;
}
