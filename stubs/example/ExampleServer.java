// Example server: does a Minecraft server's part for this plug-in, on the Server stand-in. It is not a Minecraft server.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.Plugin;

public class ExampleServer {

    public static void main(String[] args) throws Exception {
        System.setProperty("starfall.licenseServer", LicenseServer.start());
        Bukkit.getServer().createWorld("world");

        // plugin.yml's simple "key: value" lines read as properties.
        Properties description = new Properties();
        description.load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
        // Reads plugin.yml as a properties file, which suits only simple key-value lines, whereas
        // a Bukkit server parses it as YAML and loads the plug-in through its own class loader.
        Plugin plugin = (Plugin) Class.forName(description.getProperty("main")).newInstance();
        Bukkit.getPluginManager().enablePlugin(plugin);

        console(plugin, new BufferedReader(new InputStreamReader(System.in)).lines());
        System.exit(0);
    }

    /** Ticks 20 times a second, running the lines on the tick thread; "stop", or their end, disables the plug-in. */
    public static void console(Plugin plugin, Stream<String> lines) throws InterruptedException {
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            lines.forEach(queue::add);
            queue.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            Bukkit.getServer().tick();
            for (String line; (line = queue.poll()) != null; ) {
                if (line.trim().equals("stop")) {
                    Bukkit.getPluginManager().disablePlugin(plugin);
                    return;
                }
                try {
                    run(line.trim());
                } catch (RuntimeException e) {
                    e.printStackTrace(System.out);
                }
            }
            // The 50 ms sleep comes on top of the time spent on the tick and the lines, so ticks
            // come less often than 20 a second, unlike a server that keeps to its tick rate.
            Thread.sleep(50);
        }
    }

    /** One console line: a command, or "as", "place", "break", "op" or "gamemode" for a player. */
    public static void run(String line) {
        if (line.isEmpty()) return;
        Server server = Bukkit.getServer();
        String[] words = line.split(" +");
        switch (words[0]) {
            case "as":
                server.dispatchCommand(server.getPlayer(words[1]), line.split(" +", 3)[2]);
                return;
            case "op":
                server.getPlayer(words[1]).setOp(true);
                return;
            case "gamemode":
                server.getPlayer(words[2]).setGameMode(GameMode.valueOf(words[1].toUpperCase()));
                return;
            case "place":
            case "break":
                break;
            default:
                server.dispatchCommand(server.getConsoleSender(), line);
                return;
        }
        Player player = server.getPlayer(words[1]);
        Block block = server.getWorld("world").getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
        if (words[0].equals("place")) {
            Material before = block.getType();
            block.setType(Material.valueOf(words[5].toUpperCase()));
            BlockPlaceEvent event = new BlockPlaceEvent(block, player);
            server.getPluginManager().callEvent(event);
            if (event.isCancelled()) block.setType(before);
            return;
        }
        // Here, damage and break fire one after the other at once, while a Minecraft server fires
        // BlockDamageEvent when a player starts to dig and BlockBreakEvent only when the block
        // breaks.
        BlockDamageEvent damage = new BlockDamageEvent(block, player);
        server.getPluginManager().callEvent(damage);
        if (damage.isCancelled()) return;
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) block.setType(Material.AIR);
    }
}
