// Stand-in for Bukkit's Player: a command sender with a UUID and a game mode.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final UUID uniqueId;
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name) {
        super(name, false);
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public UUID getUniqueId() { return uniqueId; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
}
