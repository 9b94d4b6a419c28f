/*
 * Takes one drop from start to cleanup through server commands and checks the capture rules. A
 * player's breaks count toward the capture, and another player's break takes one away. A
 * creative-mode break changes nothing, and the last break needed fires StarfallWinEvent, runs the
 * prize command and sets the end. A captured drop is then stopped and a new one started, to check
 * that the first drop's end does not reach it.
 */
package me.solrito.starfall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.massivecraft.massivecore.util.MUtil;

import me.solrito.starfall.entity.Game;
import me.solrito.starfall.entity.MConf;
import me.solrito.starfall.entity.Prize;
import me.solrito.starfall.event.StarfallWinEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.junit.jupiter.api.Test;

class CaptureTest extends OnServer {

    /**
     * Filled by WinListener; while it is empty, every block damage event is cancelled.
     */
    static final List<StarfallWinEvent> wins = new ArrayList<>();

    public static class WinListener implements Listener {
        @EventHandler
        public void onWin(StarfallWinEvent event) { wins.add(event); }

        // A protection plug-in's region holding the drop, until it is won.
        @EventHandler
        public void onDamage(BlockDamageEvent event) { event.setCancelled(wins.isEmpty()); }
    }

    @Test
    void aDropIsCapturedByTheBreaksRequired() {
        run("as Steve starfall start");
        // With no location set the start command is refused, so this check runs before a location
        // is added.
        assertEquals("There are currently no starfall locations set. Setup starfall locations using /starfall setup.", last(steve));

        List<String> given = new ArrayList<>();
        // Records each console-run command as "sender args", so the prize's %player% substitution
        // can be checked below.
        Bukkit.getServer().registerCommand("give", (sender, args) -> given.add(sender.getName() + " " + String.join(" ", args)));
        Bukkit.getPluginManager().registerEvents(new WinListener(), StarfallPlugin.get());
        MConf.get().addStarfallLocation("world,0,64,0");
        // A single prize, so the win below can assert its name.
        MConf.get().setStarfallPrizes(MUtil.set(new Prize("Diamond", "give %player% diamond 1", 1)));

        run("as Steve starfall start");
        assertEquals(GameState.ACTIVE, Game.get().getCurrentGameState());
        assertEquals(Material.BEACON, type(0, 64, 0));
        assertEquals("[Starfall] The starfall has dropped at 0 64 0 in world.", last(steve));
        Hologram hologram = Game.get().activeStarfallHologram;
        assertEquals(Arrays.asList("Starfall", "Status: Waiting", "Capturer: None", "0/10"), lines(hologram));

        run("break Steve 0 64 0");
        run("break Steve 0 64 0");
        // Two of the three breaks needed, as the win below shows, so the bar has (int) (10 * (2f /
        // 3)) = 6 completed symbols.
        assertEquals(Arrays.asList("Starfall", "Status: Capturing", "Capturer: Steve", "6/10"), lines(hologram));
        run("break Alex 0 64 0");
        // Alex's break takes one off Steve's count rather than making Alex the capturer.
        assertEquals(Arrays.asList(1, steve.getUniqueId()), Arrays.asList(Game.get().getCapturerBreaks(), Game.get().getCapturerUuid()));
        run("break Alex 0 64 0");
        // Once the count reaches zero the capturer is cleared and the hologram shows its starting
        // lines again.
        assertEquals(Arrays.asList("Starfall", "Status: Waiting", "Capturer: None", "0/10"), lines(hologram));
        run("gamemode creative Alex");
        // In creative mode a break neither claims the drop nor removes the beacon.
        run("break Alex 0 64 0");
        assertNull(Game.get().getCapturerUuid());
        assertEquals(Material.BEACON, type(0, 64, 0));

        run("break Steve 0 64 0");
        run("break Steve 0 64 0");
        // Two breaks are one short of a capture, so there is no win yet.
        assertTrue(wins.isEmpty());
        run("break Steve 0 64 0");
        assertEquals(Arrays.asList(steve, "Diamond"), Arrays.asList(wins.get(0).getPlayer(), wins.get(0).getPrizeName()));
        assertEquals("[Starfall] The starfall has successfully been captured by Steve and has retrieved a Diamond.", last(steve));
        // %player% became Steve, and the console ran the command.
        assertEquals("CONSOLE Steve diamond 1", given.get(0));
        assertEquals("10/10", lines(hologram).get(3));

        // The end comes starfallCapturerdEndIn seconds, at 20 ticks each, after the capture; one
        // tick short of that, the drop is still ACTIVE.
        ticks(MConf.get().starfallCapturerdEndIn * 20 - 1);
        assertEquals(GameState.ACTIVE, Game.get().getCurrentGameState());
        ticks(1);
        assertEquals(GameState.WAITING, Game.get().getCurrentGameState());
        assertEquals(Material.AIR, type(0, 64, 0));
        assertTrue(hologram.isDeleted());

        // Stopped after its capture, a drop's cleanup leaves the next drop alone.
        run("as Steve starfall start");
        // Captures the new drop, which sets its end, then stops it and starts another drop before
        // that end would come.
        for (int i = 0; i < MConf.get().starfallBreaksRequired; i++) run("break Steve 0 64 0");
        run("starfall stop");
        run("starfall start");
        // After the full end delay the new drop is still ACTIVE, so the end set by the stopped
        // drop's capture did not end it.
        ticks(MConf.get().starfallCapturerdEndIn * 20);
        assertEquals(GameState.ACTIVE, Game.get().getCurrentGameState());
        run("starfall stop");
    }

    // Its lines as shown, the progress bar as completed/total symbols.
    static List<String> lines(Hologram hologram) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < hologram.size(); i++) lines.add(hologram.getLine(i).getText().replaceAll("\u00a7.", ""));
        // The bar's completed count is the index of "§7" less the two characters of its opening
        // colour code, so "§aXXXXXX§7XXXX" gives 8 - 2 = 6, shown as "6/10" with the stripped
        // length as total; this needs at least four lines.
        String bar = hologram.getLine(3).getText();
        lines.set(3, (bar.indexOf("\u00a77") - 2) + "/" + lines.get(3).length());
        return lines;
    }
}
