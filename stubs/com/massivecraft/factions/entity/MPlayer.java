// Stand-in for Factions' MPlayer: the Factions side of a Bukkit player.
package com.massivecraft.factions.entity;

import org.bukkit.entity.Player;

public class MPlayer {
    private final Player player;

    private MPlayer(Player player) { this.player = player; }
    public static MPlayer get(Object oid) { return new MPlayer((Player) oid); }

    public String getName() { return player.getName(); }
    public Player getPlayer() { return player; }
}
