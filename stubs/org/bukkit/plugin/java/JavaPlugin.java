// Stand-in for Bukkit's JavaPlugin: enabling it calls onEnable, disabling it onDisable.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private boolean enabled;

    public void onEnable() {}
    public void onDisable() {}

    @Override
    public boolean isEnabled() { return enabled; }

    @Override
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }
}
