// Stand-in for MassiveCore's TypeString.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.command.type.Type;

import org.bukkit.command.CommandSender;

public class TypeString extends Type<String> {
    private static final TypeString i = new TypeString();
    public static TypeString get() { return i; }

    @Override
    public String read(String arg, CommandSender sender) { return arg; }
}
