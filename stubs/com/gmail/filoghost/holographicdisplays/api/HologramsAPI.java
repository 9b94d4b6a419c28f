// Stand-in for HolographicDisplays' HologramsAPI; no hologram is rendered.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HologramsAPI {
    public static Hologram createHologram(Plugin plugin, Location location) { return new Hologram(); }
}
