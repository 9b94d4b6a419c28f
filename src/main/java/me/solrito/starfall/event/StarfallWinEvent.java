/*
 * Bukkit event that reports a player winning a starfall, together with the name of the prize.
 * Listeners read both values through the getters, and the values are fixed when the event is
 * built.
 */
package me.solrito.starfall.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class StarfallWinEvent extends Event {

    // -------------------------------------------- //
    // REQUIRED EVENT CODE
    // -------------------------------------------- //

    private static final HandlerList handlers = new HandlerList();
    /**
     * Bukkit finds listeners through the static getHandlerList, so both methods return the same
     * shared list.
     */
    @Override public HandlerList getHandlers() { return handlers; }
    public static HandlerList getHandlerList() { return handlers; }

    // -------------------------------------------- //
    // FIELDS
    // -------------------------------------------- //

    private final Player player;
    public Player getPlayer() { return player; }

    private final String prizeName;
    public String getPrizeName() { return prizeName; }

    // -------------------------------------------- //
    // CONSTRUCT
    // -------------------------------------------- //

    public StarfallWinEvent(Player player, String prizeName) {
        this.player = player;
        this.prizeName = prizeName;
    }
}
