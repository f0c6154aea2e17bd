/*
 * Turns a placeholder key into text for a player by reading the player's world and the biome under
 * them, then picking the value by key.
 */
package com.torvovan.acidrain.manager.plugin;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.game.GameManager;
import com.torvovan.acidrain.util.TextFormatter;
import com.torvovan.acidrain.utility.MathUtil;

import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

/**
 * Answers the plug-in's placeholders for a player's world and biome.
 */
public class PlaceholderManager extends ManagerBase {
	
	protected PlaceholderManager(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	/**
	 * Keys match case-insensitively; an unknown key, or no player, gives null.
	 */
	public final String replacePlaceholder(Player player, String key) {
		
		if (player == null) {
			return null;
		}
		
		final GameManager gameManager = plugin.getGameManager();
		final World world = player.getWorld();
		// The biome is taken at the player's block x and z, so height does not matter.
		final Biome biome = world.getBiome(player.getLocation().getBlockX(), player.getLocation().getBlockZ());
		
		// Lowercasing lets "IS_ACID" and "is_acid" reach the same case; a null key would throw
		// here.
		switch (key.toLowerCase()) {
		case "world":
			return world.getName();
		case "is_acid":
			return String.valueOf(gameManager.getWorldRainManager().isWorldRuined(world));
		case "is_thundering":
			return String.valueOf(world.isThundering());
		case "rain_duration":
			// The world's remaining weather time comes in ticks and goes through tickDuration
			// before formatting.
			return MathUtil.formatDuration(MathUtil.tickDuration(world.getWeatherDuration()));
		case "thunder_duration":
			return MathUtil.formatDuration(MathUtil.tickDuration(world.getThunderDuration()));
		case "biome":
			return TextFormatter.capitalize(TextFormatter.toReadable(biome.toString()));
		case "damage":
			// Unconfigured biomes report the main config's default damage.
			return String.valueOf(gameManager.getBiomeRainManager().getDamage(biome));
		default:
			return null;
		}
	}
}
