// Stand-in for Bukkit's Material: the block types this plug-in and its tests use.
package org.bukkit;

public enum Material {
    AIR, BEACON, STONE
}
