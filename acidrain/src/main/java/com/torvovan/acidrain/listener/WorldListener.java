/*
 * Keeps the world cache in step with loaded worlds by dropping a world's acid rain entry as the
 * server unloads it.
 */
package com.torvovan.acidrain.listener;

import com.torvovan.acidrain.cache.WorldCache;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldUnloadEvent;

public class WorldListener implements Listener {
	
	/**
	 * An unloaded world's acid rain entry is dropped.
	 */
	@EventHandler
	public void onWorldUnload(WorldUnloadEvent event) {
		WorldCache.getWorlds().remove(event.getWorld());
	}
	
}
