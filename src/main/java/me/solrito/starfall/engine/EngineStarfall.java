package me.solrito.starfall.engine;

import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;

import me.solrito.starfall.GameState;
import me.solrito.starfall.entity.Game;
import me.solrito.starfall.entity.MConf;
import me.solrito.starfall.util.ProgressBarUtil;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;

public class EngineStarfall extends Engine {

    /**
     * Eagerly created single instance handed out by get().
     */
    private static EngineStarfall i = new EngineStarfall();

    public static EngineStarfall get() {
        return i;
    }

    /**
     * Runs at HIGHEST so it acts after most other handlers have decided. It reverses a
     * cancellation only for the starfall material at the active location while a round is ACTIVE,
     * and leaves any other block untouched.
     */
    @EventHandler(priority=EventPriority.HIGHEST)
    public void onBlockDamage(BlockDamageEvent event) {

        // Are we breaking starfall material?
        if(event.getBlock().getType() != MConf.get().starfallMaterial) return;

        // Is starfall active?
        if(Game.get().getCurrentGameState() != GameState.ACTIVE) return;

        // Is the block at the active starfall location?
        if(!MUtil.isSameBlock(Game.get().getActiveStarfallLocation(), event.getBlock().getLocation())) return;

        // Are we cancelled?
        if(event.isCancelled()) {

            // Ups! Uncancel!
            event.setCancelled(false);
        }
    }

    /**
     * Runs at LOWEST, before other handlers, and returns early for any block that is not the
     * active starfall block. From there the event is always cancelled so the block stays in place,
     * and the hit is counted against Game's capturer state. Once the count has reached
     * starfallBreaksRequired, further breaks are ignored.
     */
    @EventHandler(priority=EventPriority.LOWEST)
    public void onBlockBreak(BlockBreakEvent event) {

        // Are we breaking starfall material?
        if(event.getBlock().getType() != MConf.get().starfallMaterial) return;

        // Is starfall active?
        if(Game.get().getCurrentGameState() != GameState.ACTIVE) return;

        // Is the block at the active starfall location?
        if(!MUtil.isSameBlock(Game.get().getActiveStarfallLocation(), event.getBlock().getLocation())) return;

        // Ignoring creative breaks?
        event.setCancelled(true); // Either way, we handle this.
        // The event is cancelled before this check, so an ignored creative break still leaves the
        // block intact and changes no progress.
        if(MConf.get().ignoreCreativeBreaks && event.getPlayer().getGameMode() == GameMode.CREATIVE) return;

        // Return if starfall has already been captured.
        if(Game.get().getCapturerBreaks() >= MConf.get().starfallBreaksRequired) return;

        // Continue with event.
        if(Game.get().getCapturerUuid() == null) {

            // Nice! You're the first!
            Game.get().setCapturerUuid(event.getPlayer().getUniqueId());
            // A new capturer starts at one break, so with starfallBreaksRequired of 5 the bar
            // shows 1 of 5 at once.
            Game.get().setCapturerBreaks(1);
            // Each hologram line is swapped by removing it and inserting the new one at the same
            // index, which keeps the four lines created in spawnStarfall in order. The returned
            // TextLine is stored back in Game's matching field.
            Game.get().activeStarfallHologram.removeLine(1);
            Game.get().activeStarfallTextLine1Status = Game.get().activeStarfallHologram.insertTextLine(1, Txt.parse(MConf.get().hologramStatusCapturing));
            Game.get().activeStarfallHologram.removeLine(2);
            Game.get().activeStarfallTextLine2Capturer = Game.get().activeStarfallHologram.insertTextLine(2, Txt.parse(MConf.get().hologramLineCapturer.replace("%capturer%", event.getPlayer().getName())));
            Game.get().activeStarfallHologram.removeLine(3);
            // The bar is drawn with 10 cells of the square character, using the &a and &7 colour
            // codes passed here.
            Game.get().activeStarfallTextLine3Progress = Game.get().activeStarfallHologram.insertTextLine(3, ProgressBarUtil.getProgressBar(Game.get().getCapturerBreaks(), MConf.get().starfallBreaksRequired, 10, "\u25a0", "&a", "&7"));
        }

        // Is the capturer the one capturing?
        else if(event.getPlayer().getUniqueId().equals(Game.get().getCapturerUuid())) {

            // Capture the starfall!
            if((Game.get().getCapturerBreaks() + 1) >= MConf.get().starfallBreaksRequired) {

                // Starfall captured!
                Game.get().setCapturerBreaks(MConf.get().starfallBreaksRequired);
                // Example: with 5 required and 4 breaks, this hit makes 4 + 1 >= 5, so the count
                // is pinned to 5 and the round ends. stopStarfall with a winner only schedules the
                // cleanup, so the hologram still exists for the final bar update below.
                Game.get().stopStarfall(MPlayer.get(event.getPlayer()));
                Game.get().activeStarfallHologram.removeLine(3);
                Game.get().activeStarfallTextLine3Progress = Game.get().activeStarfallHologram.insertTextLine(3, ProgressBarUtil.getProgressBar(Game.get().getCapturerBreaks(), MConf.get().starfallBreaksRequired, 10, "\u25a0", "&a", "&7"));
            } else {

                // Add hit!
                Game.get().setCapturerBreaks(Game.get().getCapturerBreaks() + 1);
                // Otherwise the count grows by one and only the progress line changes; the status
                // and capturer lines stay as set on the first hit.
                Game.get().activeStarfallHologram.removeLine(3);
                Game.get().activeStarfallTextLine3Progress = Game.get().activeStarfallHologram.insertTextLine(3, ProgressBarUtil.getProgressBar(Game.get().getCapturerBreaks(), MConf.get().starfallBreaksRequired, 10, "\u25a0", "&a", "&7"));
            }
        } else {

            // Someone else is capturing it now! Decrease breaks!
            if((Game.get().getCapturerBreaks() - 1) <= 0) {

                // Reset capturer.
                Game.get().setCapturerUuid(null);
                // A rival hit that would bring the count to zero or below, for example from 1,
                // clears the capturer entirely, so the next breaker starts fresh as first
                // capturer. All three lines return to their waiting text.
                Game.get().setCapturerBreaks(0);

                // Update holograms.
                Game.get().activeStarfallHologram.removeLine(1);
                Game.get().activeStarfallTextLine1Status = Game.get().activeStarfallHologram.insertTextLine(1, Txt.parse(MConf.get().hologramStatusWaiting));
                Game.get().activeStarfallHologram.removeLine(2);
                Game.get().activeStarfallTextLine2Capturer = Game.get().activeStarfallHologram.insertTextLine(2, Txt.parse(MConf.get().hologramLineCapturerNone));
                Game.get().activeStarfallHologram.removeLine(3);
                Game.get().activeStarfallTextLine3Progress = Game.get().activeStarfallHologram.insertTextLine(3, ProgressBarUtil.getProgressBar(Game.get().getCapturerBreaks(), MConf.get().starfallBreaksRequired, 10, "\u25a0", "&a", "&7"));
            } else {

                // With more than one break left, a rival hit only removes one break, for example 3
                // becomes 2, and the capturer keeps the lead.
                Game.get().setCapturerBreaks(Game.get().getCapturerBreaks() - 1);
                Game.get().activeStarfallHologram.removeLine(3);
                Game.get().activeStarfallTextLine3Progress = Game.get().activeStarfallHologram.insertTextLine(3, ProgressBarUtil.getProgressBar(Game.get().getCapturerBreaks(), MConf.get().starfallBreaksRequired, 10, "\u25a0", "&a", "&7"));
            }
        }
    }
}
