// Stand-in for the Bukkit API (not Bukkit): only what AdminTools calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.put(method, listener);
        }
    }

    /** Hands the event to each handler whose parameter type fits; a handler's exception is printed and the rest go on. */
    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (!handler.getKey().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getKey().invoke(handler.getValue(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Bukkit.getServer().out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getName() + ":");
                (e.getCause() == null ? e : e.getCause()).printStackTrace(Bukkit.getServer().out);
            }
        }
    }
}
