// Stand-in for Bukkit's static access to the server; no Minecraft server is served here.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final Server server = new Server();

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static World getWorld(String name) { return server.getWorld(name); }
}
