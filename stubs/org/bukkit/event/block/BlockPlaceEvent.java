// Stand-in for Bukkit's BlockPlaceEvent: fired once the block is set.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {
    public BlockPlaceEvent(Block block, Player player) { super(block, player); }

    public Block getBlockPlaced() { return getBlock(); }
}
