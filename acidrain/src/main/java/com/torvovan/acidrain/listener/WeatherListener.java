package com.torvovan.acidrain.listener;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.util.biome.BiomeRainControl;
import com.torvovan.acidrain.utility.MathUtil;

import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherListener implements Listener {
	
	/**
	 * A storm starting in a world that is not blocked and has no acid rain yet turns into acid
	 * rain with the configured chance, for the default duration, leaving the weather as it is. A
	 * storm ending stops the world's acid rain.
	 */
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent event) {
		
		final World world = event.getWorld();
		final ConfigManager mainConfig = ConfigManager.getInstance();
		
		// toWeatherState is false when the rain stops, and stopRain then runs even in a blocked
		// world.
		if (!event.toWeatherState()) {
			BiomeRainControl.stopRain(world);
		} else if (!mainConfig.getBlockedWorlds().contains(world) && !BiomeRainControl.isRaining(world) && MathUtil.chanceOf(mainConfig.getAcidRainChanceAcidRain())) {
			// The chance is rolled only after both checks pass, so a blocked world or one that
			// already has acid rain never draws it.
			BiomeRainControl.startRain(world, MathUtil.toDuration(mainConfig.getAcidRainDefaultDuration()), false);
		}
	}
	
}
