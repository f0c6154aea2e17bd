/*
 * Applies acid rain to players. For each world registered in WorldRainManager that is not blocked
 * and has a storm, it removes the rain entry once its expiry time has passed. Otherwise it hits
 * each exposed player with the damage and potions configured for the biome under them, read from
 * BiomeRainManager.
 */
package com.torvovan.acidrain.task2;

import api.torvovan.acidrain.builder.main.PotionPropertiesBuild;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.base.TaskBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.game.BiomeRainManager;
import com.torvovan.acidrain.manager.game.GameManager;
import com.torvovan.acidrain.manager.game.WorldRainManager;

import com.torvovan.acidrain.util.CombatUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

public class DropRunnable extends TaskBase implements Runnable {

	public DropRunnable(AcidRainPlugin plugin) {
		super(plugin);
	}

	public void run() {

		final GameManager gameManager = plugin.getGameManager();
		final WorldRainManager worldRainManager = gameManager.getWorldRainManager();
		final BiomeRainManager biomeRainManager = gameManager.getBiomeRainManager();
		
		// Taken once so every world in this run is checked against the same time.
		final long now = System.currentTimeMillis();
		
		// Copies the keys so that removeAcidRain can change the registry during the loop.
		final Collection<World> worlds = new ArrayList<>(worldRainManager.getWorldRainBuilds().keySet());
		
		final ConfigManager mainConfig = ConfigManager.getInstance();
		final List<World> blockedWorlds = mainConfig.getBlockedWorlds();
		
		for (World world : worlds) {
			if (!blockedWorlds.contains(world) && world.hasStorm()) {
				
				final long expired = worldRainManager.getWorldRainBuilds().get(world).getExpiredTime();
				
				// Expiry is checked only for storming, unblocked worlds, so an expired entry in a
				// clear world stays until a storm starts there.
				if (now > expired) {
					worldRainManager.removeAcidRain(world);
				} else {
					for (Player player : world.getPlayers()) {
						
						final Location loc = player.getLocation();
						
						// Only players with nothing above them are hit by the rain
						if (world.getHighestBlockYAt(loc) <= loc.getBlockY()+1) {
							
							final Biome biome = world.getBiome(loc.getBlockX(), loc.getBlockZ());
							final double damage = biomeRainManager.getDamage(biome);
							final List<PotionPropertiesBuild> potions = biomeRainManager.getPotions(biome);
							
							// Zero damage skips the damage call, but the biome's potions below
							// still apply.
							if (damage != 0) {
								CombatUtil.damage(player, damage);
							}

							for (PotionPropertiesBuild potionProperties : potions) {
								CombatUtil.applyPotion(player, potionProperties.getPotionEffectType(), potionProperties.getGrade(), potionProperties.getDuration());
							}
						}
					}
				}
			}
		}
	}
}
