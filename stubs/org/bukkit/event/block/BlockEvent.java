// Stand-in for Bukkit's block events: the player, the block, and whether the event is cancelled.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class BlockEvent extends Event {
    /**
     * One handler list is shared by every block event here, whereas in Bukkit each block event
     * class has its own.
     */
    private static final HandlerList handlers = new HandlerList();
    private final Block block;
    private final Player player;
    private boolean cancelled;

    protected BlockEvent(Block block, Player player) {
        this.block = block;
        this.player = player;
    }

    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    @Override
    public HandlerList getHandlers() { return handlers; }
}
