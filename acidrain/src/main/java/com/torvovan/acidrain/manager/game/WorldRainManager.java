/*
 * Gives a manager interface over BiomeRainControl and WorldCache. Every method forwards straight
 * to them, so the manager holds no state of its own.
 */
package com.torvovan.acidrain.manager.game;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.cache.WorldCache;
import com.torvovan.acidrain.data.RainExpiry;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.util.biome.BiomeRainControl;

import java.util.HashMap;

import org.bukkit.World;

/**
 * Acid rain per world, kept by BiomeRainControl in the world cache. Durations are in
 * milliseconds.
 */
public class WorldRainManager extends ManagerBase {
	
	protected WorldRainManager(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	/**
	 * Returns what WorldCache.getWorlds gives, the map that WorldListener also removes unloaded
	 * worlds from.
	 */
	public final HashMap<World, RainExpiry> getWorldRainBuilds() {
		return WorldCache.getWorlds();
	}
	
	public final boolean isWorldRuined(World world) {
		return BiomeRainControl.isRaining(world);
	}
	
	public final void setAcidRain(World world, long duration) {
		// The two-argument form leaves the weather choice to BiomeRainControl's own overload.
		BiomeRainControl.startRain(world, duration);
	}
	
	public final void setAcidRain(World world, long duration, boolean changeWeather) {
		BiomeRainControl.startRain(world, duration, changeWeather);
	}
	
	public final void removeAcidRain(World world) {
		BiomeRainControl.stopRain(world);
	}
}
