/*
 * Holds the state of one starfall round as a single shared instance and runs its life cycle.
 * startStarfall checks the configured locations and prizes, loads the prizes into a weighted
 * collection, and spawns the block at a random stored location with a four-line hologram above it
 * and an optional expiry task. While the round is ACTIVE, the block event handlers read the
 * location and update the capturer fields and hologram lines. stopStarfall either awards a drawn
 * prize and delays cleanup or ends the round at once, and cleanupStarfall removes the block and
 * hologram and resets to WAITING.
 */
package me.solrito.starfall.entity;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.mixin.MixinMessage;
import com.massivecraft.massivecore.store.EntityInternal;
import com.massivecraft.massivecore.util.Txt;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import me.solrito.starfall.GameState;
import me.solrito.starfall.StarfallPlugin;
import me.solrito.starfall.event.StarfallWinEvent;
import me.solrito.starfall.runnable.RunnableAutoclean;
import me.solrito.starfall.runnable.RunnableCleanup;
import me.solrito.starfall.util.LocationUtil;
import me.solrito.starfall.util.ProgressBarUtil;
import me.solrito.starfall.util.RandomCollection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.scheduler.BukkitTask;

public class Game extends EntityInternal<Game> {

    /**
     * Single instance returned by get(); the private constructor keeps it the only one.
     */
    private static Game i = new Game();
    /**
     * Rebuilt on each startStarfall from the configured prizes, so prize edits apply to the next
     * round; stopStarfall draws from it.
     */
    private RandomCollection<Prize> rewards;
    private GameState currentGameState = GameState.WAITING;
    /**
     * Copy of the spawned block's location, set while ACTIVE and null after cleanup; the event
     * handlers compare broken blocks against it.
     */
    private Location activeStarfallLocation = null;
    public Hologram activeStarfallHologram = null;
    public TextLine activeStarfallTextLine0Title = null;
    public TextLine activeStarfallTextLine1Status = null;
    public TextLine activeStarfallTextLine2Capturer = null;
    public TextLine activeStarfallTextLine3Progress = null;
    /**
     * Current capturer, null while nobody holds the block; together with capturerBreaks it is
     * reset by cleanupStarfall.
     */
    private UUID capturerUuid = null;
    private Integer capturerBreaks = 0;
    /**
     * Pending expiry or post-win cleanup task, cancelled in stopStarfall so an expiry cannot fire
     * after a round has already ended.
     */
    private BukkitTask cleanupTask = null;

    public Integer getCapturerBreaks() {

        return capturerBreaks;
    }

    public void setCapturerBreaks(Integer capturerBreaks) {

        this.capturerBreaks = capturerBreaks;
    }

    private Game() {

    }

    public static Game get() {

        return i;
    }

    /**
     * Returns null on success and a user-facing error message otherwise. Nothing is spawned unless
     * both the location list and the prize list are non-empty.
     */
    public String startStarfall() {

        // Any starfall locations set?
        if(MConf.get().starfallLocations.isEmpty()) return "There are currently no starfall locations set. Setup starfall locations using /starfall setup.";

        // Any starfall prizes set?
        if(MConf.get().starfallPrizes.isEmpty()) return "There are currently no starfall prizes defined. Add prizes using /starfall additem.";

        // Setup prize rewards.
        rewards = new RandomCollection<>();
        // Each prize is added with its chance as weight, so the draw in stopStarfall follows those
        // weights.
        MConf.get().starfallPrizes.forEach(prize -> rewards.add(prize.getChance(), prize));

        // Spawn!
        spawnStarfall();
        return null;
    }

    /**
     * Order matters here. The state goes ACTIVE first, and the stored location is cloned before
     * location.add moves the hologram point 0.5 to the block centre and 2.25 up. Without the
     * clone, that shift would also move the location the handlers compare against.
     */
    private void spawnStarfall() {

        // Set state.
        currentGameState = GameState.ACTIVE;

        // Set location.
        String stringLoc = MConf.get().starfallLocations.get(ThreadLocalRandom.current().nextInt(MConf.get().starfallLocations.size()));
        // The index is uniform over the stored list, for example 0 to 2 for three locations.
        Location location = LocationUtil.unserializeLocation(stringLoc);

        // Set block.
        activeStarfallLocation = location.clone();

        // Set starfall block.
        location.getBlock().setType(MConf.get().starfallMaterial);

        // Broadcast!
        MixinMessage.get().msgAll(MConf.get().starfallStartMsg
                .replace("%location%", location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ())
                .replace("%world%", location.getWorld().getName()));

        // Put up hologram.
        Hologram hologram = HologramsAPI.createHologram(StarfallPlugin.get(), location.add(0.5, 2.25, 0.5));
        activeStarfallHologram = hologram; // Keep a reference.
        activeStarfallTextLine0Title = hologram.insertTextLine(0, Txt.parse(MConf.get().hologramLineTitle));
        activeStarfallTextLine1Status = hologram.insertTextLine(1, Txt.parse(MConf.get().hologramStatusWaiting));
        activeStarfallTextLine2Capturer = hologram.insertTextLine(2, Txt.parse(MConf.get().hologramLineCapturerNone));
        // capturerBreaks is 0 here on a first round or after cleanupStarfall, so the bar starts
        // empty.
        activeStarfallTextLine3Progress = hologram.insertTextLine(3, ProgressBarUtil.getProgressBar(capturerBreaks, MConf.get().starfallBreaksRequired, 10, "\u25a0", "&a", "&7"));

        // Setup auto cleanup.
        if(MConf.get().autoCleanupEventExpireAfterSeconds) cleanupTask = new RunnableAutoclean().runTaskLater(StarfallPlugin.get(), MConf.get().autoCleanupSeconds * 20);
    }

    /**
     * With a winner, it draws a prize, broadcasts it, and runs the prize command as the console
     * with %player% replaced. It then schedules RunnableCleanup after starfallCapturerdEndIn
     * seconds, times 20 ticks (10 s is 200 ticks), and fires StarfallWinEvent; the state stays
     * ACTIVE until that cleanup runs. With null, it broadcasts the end and cleans up at once.
     */
    public void stopStarfall(MPlayer winner) {

        // The drop is over: stop its pending cleanup.
        if(cleanupTask != null) cleanupTask.cancel();

        // Was there a winner?
        if(winner != null) {

            // Select a random prize.
            Prize prize = rewards.next();

            // Broadcast win.
            MixinMessage.get().msgAll(MConf.get().starfallEventEndWinnerMsg
                    .replace("%player%", winner.getName())
                    .replace("%prizeName%", prize.getPrizeName()));

            // Dispatch prize command.
            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), prize.getCommand().replace("%player%", winner.getName()));

            // Cleanup.
            cleanupTask = new RunnableCleanup().runTaskLater(StarfallPlugin.get(), MConf.get().starfallCapturerdEndIn * 20);

            // Trigger winner event.
            Bukkit.getServer().getPluginManager().callEvent(new StarfallWinEvent(winner.getPlayer(), prize.getPrizeName()));
        } else {

            // Broadcast end.
            MixinMessage.get().msgAll(MConf.get().starfallEventEndMsg);

            // Cleanup.
            cleanupStarfall();
        }
    }

    /**
     * Expects a spawned round, since the location and hologram are dereferenced without checks.
     * The block becomes air and every round field returns to its waiting value.
     */
    public void cleanupStarfall() {

        // Reset state.
        currentGameState = GameState.WAITING;

        // Remove starfall block.
        activeStarfallLocation.getBlock().setType(Material.AIR);
        activeStarfallLocation = null;

        // Remove hologram.
        activeStarfallHologram.delete();
        activeStarfallHologram = null;

        // Reset vars.
        capturerBreaks = 0;
        capturerUuid = null;
    }

    public GameState getCurrentGameState() {

        return currentGameState;
    }

    /**
     * Null outside a round.
     */
    public Location getActiveStarfallLocation() {

        return activeStarfallLocation;
    }

    public UUID getCapturerUuid() {

        return capturerUuid;
    }

    public void setCapturerUuid(UUID capturerUuid) {

        this.capturerUuid = capturerUuid;
    }
}
