/*
 * Persisted configuration entity whose single shared instance is returned by get(). It holds
 * hologram and broadcast text templates (with & colour codes and %placeholders%), schedule times,
 * countdown values, cleanup timing, capture settings, candidate locations as serialized strings,
 * and weighted prizes. Location and prize changes made through the setter and add/remove methods
 * call changed() so the store knows to persist them. load() runs the base load and then reassigns
 * locations and prizes through those setters.
 */
package me.solrito.starfall.entity;

import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.command.editor.annotation.EditorName;
import com.massivecraft.massivecore.store.Entity;
import com.massivecraft.massivecore.util.MUtil;

import java.util.List;
import java.util.Set;

import org.bukkit.Material;

@EditorName("config")
public class MConf extends Entity<MConf> {

    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    protected static transient MConf i;

    // -------------------------------------------- //
    // FIELDS
    // -------------------------------------------- //

    /*
     * Hologram Configuration
     */
    public String hologramStatusCapturing = "&7Status: &eCapturing";
    /**
     * The %capturer% token is a placeholder inside this template.
     */
    public String hologramLineCapturer = "&7Capturer: &e%capturer%";
    public String hologramStatusWaiting = "&7Status: &eWaiting";
    public String hologramLineCapturerNone = "&7Capturer: &eNone";
    public String hologramLineTitle = "&6Starfall";

    /*
     * Extra Configuration
     */
    public boolean ignoreCreativeBreaks = true;

    /*
     * Base Configuration
     */
    public List<String> cmdAliases = MUtil.list("starfall");

    /*
     * File Configuration
     */
    public Material starfallMaterial = Material.BEACON;
    /**
     * Only exposed through getStarfallTimes(), which returns the live list, so edits made through
     * it do not call changed().
     */
    private MassiveList<String> starfallTimes = new MassiveList<>();
    public List<Integer> broadcastUntilStart = MUtil.list(1, 2, 3, 4, 5, 15, 30, 60, 120, 500, 1800);

    public MassiveList<String> getStarfallTimes() {

        return starfallTimes;
    }

    /*
     * Messages
     */
    public boolean automaticStarfall = true;
    /**
     * Each element is one line of the schedule message; %time% appears in the middle line.
     */
    public List<String> starfallSchedule = MUtil.list(
            "&8&m--------------------------------------------------",
            "&7Starfall drops in &c%time%",
            "&8&m--------------------------------------------------");
    public String starfallStartInMsg = "&6[Starfall] &7The starfall will drop in &6%time%&7.";
    public String starfallStartMsg = "&6[Starfall] &7The starfall has dropped at &6%location% &7in &6%world%&7.";
    public String starfallEventEndMsg = "&6[Starfall] &cThe starfall couldn't be captured.";
    public String starfallEventEndWinnerMsg = "&6[Starfall] &7The starfall has &6successfully &7been captured by &6%player%&7 and has retrieved a &6%prizeName%&7.";

    /**
     * Uses a region-based zone ID such as America/New_York.
     */
    public String timeZone = "America/New_York";

    /**
     * If autoCleanupEventExpireAfterSeconds is true, a cleanup task is scheduled
     * autoCleanupSeconds after the starfall spawns.
     */
    public boolean autoCleanupEventExpireAfterSeconds = true;
    /**
     * 2700 seconds is 45 minutes after the starfall spawns.
     */
    public int autoCleanupSeconds = 2700;
    public int starfallCapturerdEndIn = 10;
    public int starfallBreaksRequired = 3;
    /**
     * Appends without a duplicate check; callers such as the setup engine must test contains()
     * first.
     */
    public void addStarfallLocation(String location) {

        starfallLocations.add(location);
        changed();
    }

    /**
     * List.remove(Object) drops only the first matching string, and does nothing if the string is
     * absent.
     */
    public void removeStarfallLocation(String location) {

        starfallLocations.remove(location);
        changed();
    }

    /**
     * Stores the given list reference itself, so later outside mutations of that list bypass
     * changed().
     */
    public void setStarfallLocations(MassiveList<String> starfallLocations) {

        this.starfallLocations = starfallLocations;
        changed();
    }

    public void setStarfallPrizes(Set<Prize> starfallPrizes) {

        this.starfallPrizes = starfallPrizes;
        changed();
    }

    /**
     * This is a public field, so direct mutation skips changed(); prefer the add/remove methods.
     */
    public MassiveList<String> starfallLocations = new MassiveList<>();

    /**
     * The defaults have weights 10 and 20, so the hopper prize carries twice the creeper spawner's
     * weight.
     */
    public Set<Prize> starfallPrizes = MUtil.set(
            new Prize("Creeper Spawner", "give %player% 52:50 1", 10),
            new Prize("4x Hoppers", "give %player% hopper 4", 20));

    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    public static MConf get() {

        return i;
    }

    @Override
    public MConf load(MConf that) {

        // After the base load, locations and prizes are taken from that by reference through
        // setters that each call changed().
        super.load(that);

        this.setStarfallLocations(that.starfallLocations);
        this.setStarfallPrizes(that.starfallPrizes);

        return this;
    }
}
