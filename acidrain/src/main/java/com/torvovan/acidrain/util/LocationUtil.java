/*
 * Builds a Bukkit Location in the given world from three coordinates.
 */
package com.torvovan.acidrain.util;

import org.bukkit.Location;
import org.bukkit.World;

public class LocationUtil {

	public static final Location getLocation(World world, double x, double y, double z) {
		return new Location(world, x, y, z);
	}

}
