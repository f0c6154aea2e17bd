/*
 * Finds the Biome whose string form matches the key ignoring case, by linear scan, returning null
 * when none matches; isBiome tests that result.
 */
package com.torvovan.acidrain.util;

import org.bukkit.block.Biome;

public class BiomeUtil {
	
	/*
	 * GET BIOME
	 */
	public static final Biome getBiome(String key) {
		
		for (Biome biome : Biome.values()) {
			
			if (biome.toString().equalsIgnoreCase(key)) {
				
				return biome;
				
			}
			
		}
		
		return null;
		
	}
	
	/*
	 * IS BIOME
	 */
	public static final boolean isBiome(String key) {
		
		return getBiome(key) != null;
		
	}
	
}
