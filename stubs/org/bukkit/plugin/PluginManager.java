// Stand-in for Bukkit's PluginManager: enables and disables plug-ins and calls the event handlers of listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public void enablePlugin(Plugin plugin) {
        System.out.println("Enabling " + plugin.getClass().getSimpleName());
        plugin.setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        System.out.println("Disabling " + plugin.getClass().getSimpleName());
        try {
            plugin.setEnabled(false);
        } catch (Throwable t) {
            System.out.println("Error occurred while disabling " + plugin.getClass().getSimpleName());
            t.printStackTrace(System.out);
        }
    }

    /**
     * The plug-in argument is ignored, and disabling never removes listeners, whereas Bukkit ties
     * listeners to their plug-in and unregisters them when it is disabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /** Calls each @EventHandler method whose parameter takes the event, LOWEST priority first. */
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : new ArrayList<>(listeners)) {
                for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    if (handler == null || handler.priority() != priority || !method.getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        method.setAccessible(true);
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        // A handler's exception ends the call here and skips later handlers,
                        // whereas Bukkit logs it and goes on to the rest.
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
