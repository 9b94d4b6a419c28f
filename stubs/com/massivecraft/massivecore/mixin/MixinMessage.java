// Stand-in for MassiveCore's MixinMessage: messages parsed by Txt, to one sender or to everyone.
package com.massivecraft.massivecore.mixin;

import com.massivecraft.massivecore.util.Txt;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MixinMessage {
    private static final MixinMessage i = new MixinMessage();
    public static MixinMessage get() { return i; }

    public void msgOne(CommandSender sender, String msg, Object... args) {
        if (sender != null) sender.sendMessage(Txt.parse(msg, args));
    }

    /** To every online player and the console. */
    public void msgAll(String msg, Object... args) {
        for (Player player : Bukkit.getServer().getOnlinePlayers()) msgOne(player, msg, args);
        msgOne(Bukkit.getServer().getConsoleSender(), msg, args);
    }
}
