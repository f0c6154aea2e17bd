/*
 * Holds one shared, static map from each World to a RainExpiry; getWorlds returns the live map, so
 * callers add and remove entries directly.
 */
package com.torvovan.acidrain.cache;

import com.torvovan.acidrain.data.RainExpiry;

import java.util.HashMap;

import org.bukkit.World;

public class WorldCache {

	/*
	 * WORLDS CACHE
	 */
	private static final HashMap<World, RainExpiry> worlds = new HashMap<World, RainExpiry>();
	
	public static final HashMap<World, RainExpiry> getWorlds() {
		return worlds;
	}
	
}
