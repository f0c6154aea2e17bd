/*
 * Thin wrappers over the server's plugin manager that register listeners under the plugin from
 * PluginUtil.getPlugin and dispatch events.
 */
package com.torvovan.acidrain.util;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public class EventUtil {
	
	public static final void registerListener(Listener listener) {
		
		Bukkit.getServer().getPluginManager().registerEvents(listener, PluginUtil.getPlugin());
		
	}
	
	public static final void callEvent(Event event) {
		
		Bukkit.getServer().getPluginManager().callEvent(event);
		
	}

}
