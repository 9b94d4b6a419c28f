// Stand-in for the Minecraft server: worlds, online players, the console, commands and a scheduler driven by ticks.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Bukkit's Server is an interface; here time passes only when tick() is called.
 */
public class Server {
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final Map<String, BiConsumer<CommandSender, List<String>>> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<BukkitRunnable, Long> tasks = new LinkedHashMap<>();
    private long currentTick;

    public World createWorld(String name) {
        World world = new World(name);
        worlds.put(name, world);
        return world;
    }

    public World getWorld(String name) { return worlds.get(name); }

    /** The online player so named: one joins, with no permissions, when first named. */
    public Player getPlayer(String name) { return players.computeIfAbsent(name, Player::new); }

    public Collection<Player> getOnlinePlayers() { return players.values(); }
    public CommandSender getConsoleSender() { return console; }
    public PluginManager getPluginManager() { return pluginManager; }

    public void registerCommand(String alias, BiConsumer<CommandSender, List<String>> command) { commands.put(alias, command); }

    public boolean dispatchCommand(CommandSender sender, String line) {
        System.out.println(sender.getName() + " issued server command: /" + line);
        List<String> args = new ArrayList<>(Arrays.asList(line.trim().split(" +")));
        BiConsumer<CommandSender, List<String>> command = commands.get(args.remove(0).toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        command.accept(sender, args);
        return true;
    }

    // -------------------------------------------- //
    // SCHEDULER
    // -------------------------------------------- //

    public void schedule(BukkitRunnable task, long delay) { tasks.put(task, currentTick + Math.max(delay, 1)); }

    public void cancel(BukkitRunnable task) { tasks.remove(task); }

    /** One server tick: runs the tasks that are due, keeping the repeating ones. */
    public void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(tasks.keySet())) {
            if (tasks.getOrDefault(task, Long.MAX_VALUE) > currentTick) continue; // Cancelled, or not due.
            if (task.getPeriod() > 0) schedule(task, task.getPeriod());
            else tasks.remove(task);
            task.run();
        }
    }
}
