/*
 * Each run starts a storm in every loaded world that is not blocked and passes a random roll at
 * the configured rain chance. It never ends a storm.
 */
package com.torvovan.acidrain.task2;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.base.TaskBase;
import com.torvovan.acidrain.main.AcidRainPlugin;

import com.torvovan.acidrain.utility.MathUtil;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class RainRunnable extends TaskBase implements Runnable {
	
	public RainRunnable(AcidRainPlugin plugin) {
		super(plugin);
	}

	public void run() {

		final ConfigManager mainConfig = ConfigManager.getInstance();
		final double chanceRain = mainConfig.getAcidRainChanceRain();
		final List<World> blockedWorlds = mainConfig.getBlockedWorlds();
		
		for (World world : Bukkit.getWorlds()) {
			
			if (!blockedWorlds.contains(world) && MathUtil.chanceOf(chanceRain)) {
				// Worlds that fail the roll keep their current weather.
				world.setStorm(true);
			}
		}
	}

}
