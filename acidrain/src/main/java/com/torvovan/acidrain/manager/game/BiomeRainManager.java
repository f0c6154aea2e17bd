/*
 * Answers acid rain values for a biome by asking BiomeRainConfig once per call for that biome's
 * properties. When it returns none, each getter falls back to the matching default in
 * ConfigManager. The config object is built here but loaded by the plug-in's delayed setup through
 * getBiomeRainConfig.
 */
package com.torvovan.acidrain.manager.game;

import api.torvovan.acidrain.builder.main.BiomeRainPropertiesBuild;
import api.torvovan.acidrain.builder.main.PotionPropertiesBuild;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.biome.BiomeRainConfig;
import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.main.AcidRainPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.block.Biome;

/**
 * Per-biome acid rain settings from the rain file; a biome without an entry gets the defaults of
 * the main config.
 */
public class BiomeRainManager extends ManagerBase {
	
	private final BiomeRainConfig biomeRainConfig;
	
	protected BiomeRainManager(AcidRainPlugin plugin) {
		super(plugin);
		
		this.biomeRainConfig = new BiomeRainConfig(plugin);
	}
	
	public final BiomeRainConfig getBiomeRainConfig() {
		return biomeRainConfig;
	}
	
	/**
	 * Lists only the biomes the config holds; biomes outside it still get values through the
	 * defaults.
	 */
	public final Collection<Biome> getBiomes() {
		return biomeRainConfig.getBiomes();
	}
	
	public final BiomeRainPropertiesBuild getBiomeRainProperties(Biome biome) {
		return biomeRainConfig.getBiomeRainProperties(biome);
	}
	
	public final boolean hasBiomeRainProperties(Biome biome) {
		// A biome counts as configured exactly when the config returns non-null properties for it.
		return getBiomeRainProperties(biome) != null;
	}
	
	public final double getDamage(Biome biome) {
		final BiomeRainPropertiesBuild properties = getBiomeRainProperties(biome);
		// For example, a biome absent from the rain file gets getAcidRainDefaultDamage, while a
		// listed biome gets its own damage even when that is zero.
		return properties != null ? properties.getDamage() : ConfigManager.getInstance().getAcidRainDefaultDamage();
	}
	
	public final double getRadius(Biome biome) {
		final BiomeRainPropertiesBuild properties = getBiomeRainProperties(biome);
		return properties != null ? properties.getRadius() : ConfigManager.getInstance().getAcidRainDefaultSplashRadius();
	}
	
	public final ParticleType getDropletParticle(Biome biome) {
		final BiomeRainPropertiesBuild properties = getBiomeRainProperties(biome);
		return properties != null ? properties.getDropletParticle() : ConfigManager.getInstance().getAcidRainDefaultDropletParticle();
	}
	
	public final ParticleType getSplashParticle(Biome biome) {
		final BiomeRainPropertiesBuild properties = getBiomeRainProperties(biome);
		return properties != null ? properties.getSplashParticle() : ConfigManager.getInstance().getAcidRainDefaultSplashParticle();
	}
	
	public final List<PotionPropertiesBuild> getPotions(Biome biome) {
		final BiomeRainPropertiesBuild properties = getBiomeRainProperties(biome);
		// Potions have no main-config default, so an unlisted biome gets a new empty list on each
		// call.
		return properties != null ? properties.getPotions() : new ArrayList<PotionPropertiesBuild>();
	}
}
