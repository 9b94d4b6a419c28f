/*
 * Each test class's @BeforeAll wipes the mstore folder, creates the world, activates the plug-in's
 * parts and ops Steve. The static fields are shared by all subclasses and set again for each
 * class. The helpers run command lines, advance server ticks, read a block type and give a
 * sender's last message.
 */
package me.solrito.starfall;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;

import example.ExampleServer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;

/** The plug-in's parts as activateAuto() joins them on the stand-in server, behind the licence check, from an empty mstore. */
abstract class OnServer {
    static World world;
    static Player steve;
    static CommandSender console = Bukkit.getServer().getConsoleSender();

    @BeforeAll
    static void start() throws IOException {
        // Deepest paths go first, so each folder is already empty when File.delete reaches it.
        if (Files.exists(Paths.get("mstore"))) Files.walk(Paths.get("mstore")).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        world = Bukkit.getServer().createWorld("world");
        new StarfallPlugin().activateAuto();
        run("op Steve");
        steve = Bukkit.getServer().getPlayer("Steve");
    }

    static void run(String line) { ExampleServer.run(line); }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) Bukkit.getServer().tick();
    }

    static Material type(int x, int y, int z) { return world.getType(x, y, z); }

    static String last(CommandSender sender) {
        List<String> messages = sender.messages;
        // Gives null when the sender has had no message yet.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
