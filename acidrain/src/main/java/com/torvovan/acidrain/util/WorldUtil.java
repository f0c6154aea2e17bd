/*
 * Looks up loaded worlds by name ignoring case, returning null when none matches, and wraps
 * World.createExplosion with default flags.
 */
package com.torvovan.acidrain.util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class WorldUtil {
	
	/*
	 * GET WORLD
	 */
	public static final World getWorld(String name) {
		
		for (World world : Bukkit.getWorlds()) {
			
			if (world.getName().equalsIgnoreCase(name)) {
				
				return world;
				
			}
			
		}
		
		return null;
		
	}
	
	/*
	 * HAS WORLD
	 */
	public static final boolean hasWorld(String world) {
		
		return getWorld(world) != null;
		
	}
	
	/*
	 * CREATE EXPLOSION
	 */
	public static final void createExplosion(Location loc, float power) {
		
		// Defaults to no fire and broken blocks.
		createExplosion(loc, power, false, true);
		
	}
	
	public static final void createExplosion(Location loc, float power, boolean blockBreak) {
		
		// Never sets fire; only block breaking is left to the caller.
		createExplosion(loc, power, false, blockBreak);
		
	}
	
	public static final void createExplosion(Location loc, float power, boolean setFire, boolean blockBreak) {
		
		// The location's world must be set, since it is dereferenced directly.
		loc.getWorld().createExplosion(loc.getX(), loc.getY(), loc.getZ(), power, setFire, blockBreak);
		
	}
	
}
