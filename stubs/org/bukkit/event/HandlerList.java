// Stand-in for Bukkit's HandlerList; the PluginManager stand-in finds handlers itself.
package org.bukkit.event;

public class HandlerList {
}
