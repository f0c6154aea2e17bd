/*
 * Stand-in for the Bukkit API: the loaded plug-ins and the event listeners they registered.
 * An event goes to every @EventHandler method whose one parameter type accepts it.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<String, Plugin> plugins = Collections.synchronizedMap(new LinkedHashMap<String, Plugin>());
	private final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();

	private static final class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler annotation;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.annotation = method.getAnnotation(EventHandler.class);
		}
	}

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}

	public boolean isPluginEnabled(String name) {
		Plugin plugin = getPlugin(name);
		return plugin != null && plugin.isEnabled();
	}

	public boolean isPluginEnabled(Plugin plugin) {
		return plugin != null && plugins.containsValue(plugin) && plugin.isEnabled();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.getPluginLoader().disablePlugin(plugin);
	}

	/**
	 * Bukkit refuses to register listeners for a plug-in that is not enabled. This stub registers
	 * them anyway and only skips disabled plug-ins when an event is called. It also drops handler
	 * methods with a wrong signature silently, where Bukkit logs them.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		List<Method> methods = new ArrayList<Method>();
		for (Class<?> type = listener.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
						&& Event.class.isAssignableFrom(method.getParameterTypes()[0]) && !method.isBridge()) {
					method.setAccessible(true);
					methods.add(method);
				}
			}
		}
		for (Method method : methods) {
			handlers.add(new Handler(plugin, listener, method));
		}
	}

	public void unregisterAll(Plugin plugin) {
		for (Handler handler : handlers) {
			if (handler.plugin == plugin) {
				handlers.remove(handler);
			}
		}
	}

	public void callEvent(Event event) {
		List<Handler> matching = new ArrayList<Handler>();
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				matching.add(handler);
			}
		}
		Collections.sort(matching, new Comparator<Handler>() {
			public int compare(Handler a, Handler b) {
				return a.annotation.priority().compareTo(b.annotation.priority());
			}
		});
		for (Handler handler : matching) {
			if (!handler.plugin.isEnabled()
					|| (handler.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass event " + event.getEventName() + " to " + handler.plugin.getName() + ":");
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
