/*
 * Loads per-biome acid rain settings from a YAML file into a map keyed by Biome, which callers
 * then query one biome at a time. setup runs three steps in a fixed order: it moves a legacy
 * rain.yml to the configured path if one exists, clears the map, then reads the file, first saving
 * the bundled resource if the file is missing. Biome entries are read both from the top level and
 * from any "Biomes" or "Biome" section. A biome found in both places keeps the entry read last.
 * Each entry holds damage, splash radius, droplet and splash particles and a list of potion
 * effects, with defaults taken from the main config.
 */
package com.torvovan.acidrain.biome;

import api.torvovan.acidrain.builder.main.BiomeRainPropertiesBuild;
import api.torvovan.acidrain.builder.main.PotionPropertiesBuild;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.base.ConfigBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.plugin.DataManager;
import com.torvovan.acidrain.manager.plugin.PluginManager;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.util.BiomeUtil;
import com.torvovan.acidrain.util.FileManager;
import com.torvovan.acidrain.util.PotionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.potion.PotionEffectType;

public class BiomeRainConfig extends ConfigBase {

	/**
	 * Filled only by loadBiomes and cleared on every setup, so a reload drops biomes that were
	 * removed from the file.
	 */
	private final HashMap<Biome, BiomeRainPropertiesBuild> biomeProperties = new HashMap<Biome, BiomeRainPropertiesBuild>();
	
	public BiomeRainConfig(AcidRainPlugin plugin) {
		super(plugin);
	}
	
	/**
	 * Returns the map's key set view rather than a snapshot, so it reflects later setup calls.
	 */
	public final Collection<Biome> getBiomes() {
		return this.biomeProperties.keySet();
	}

	/**
	 * Get Biome Rain Properties that registered that contains Biome
	 * @param biome biome to look up
	 * @return Biome Rain Properties
	 */
	public final BiomeRainPropertiesBuild getBiomeRainProperties(Biome biome) {
		for (Biome key : this.getBiomes()) {
			
			if (key.equals(biome)) {
				return this.biomeProperties.get(key);
			}
		}
		
		return null;
	}
	
	public final void setup() {
		
		// Migration runs before loading so that a moved legacy file is the one read below, and
		// reset runs before loading so stale entries cannot survive a reload.
		this.migrateRainFile();
		this.reset();
		this.loadConfig();
	}
	
	private final void reset() {
		this.biomeProperties.clear();
	}
	
	private final void loadConfig() {
		
		final PluginManager pluginManager = this.plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();
        // migrateRainFile uses this same configured path as its move target.
        final String path = dataManager.getPath("Path_File_Rain");
		final File file = FileManager.getFile(path);
		
		if (!file.exists()) {
			FileManager.saveResource(path);
		}

		final FileConfiguration config = FileManager.loadConfig(file);
		
		// First pass treats top-level keys as biome names; keys that BiomeUtil does not resolve to
		// a biome are skipped.
		this.loadBiomes(config);

		for (String key : config.getKeys(false)) {

			// Matching is case-insensitive and every matching section is read; a biome read again
			// replaces its earlier entry.
			if (key.equalsIgnoreCase("Biomes") || key.equalsIgnoreCase("Biome")) {
				
				// getConfigurationSection gives null when the key holds a plain value, and
				// loadBiomes returns early on null.
				final ConfigurationSection biomeSection = config.getConfigurationSection(key);
				
				this.loadBiomes(biomeSection);
			}
		}
	}
	
	private final void loadBiomes(ConfigurationSection section) {

		final ConfigManager mainConfig = ConfigManager.getInstance();
		
		// A null section means there is nothing to load, e.g. a "Biomes" key holding a scalar.
		if (section == null) {
			return;
		}
		
		for (String keyBiome : section.getKeys(false)) {
			
			final Biome biome = BiomeUtil.getBiome(keyBiome);
			
			if (biome == null) {
				continue;
			}
			
			final ConfigurationSection mainDataSection = section.getConfigurationSection(keyBiome);
			final List<PotionPropertiesBuild> potions = new ArrayList<PotionPropertiesBuild>();
			
			// Damage defaults to zero when the entry has no Damage key.
			double damage = 0.00D;
			// Radius and particles start from the main config defaults, so a biome entry only
			// needs the keys it overrides.
			double splashRadius = mainConfig.getAcidRainDefaultSplashRadius();
			ParticleType dropletParticle = mainConfig.getAcidRainDefaultDropletParticle();
			ParticleType splashParticle = mainConfig.getAcidRainDefaultSplashParticle();

			// Keys are matched case-insensitively and unknown keys are ignored; if two keys differ
			// only in case, both are processed and the later one wins.
			for (String mainData : mainDataSection.getKeys(false)) {
				
				if (mainData.equalsIgnoreCase("Damage")) {
					
					damage = mainDataSection.getDouble(mainData);
					
				} else if (mainData.equalsIgnoreCase("Droplet_Particle")) {
					
					final String particleName = mainDataSection.getString(mainData);

					// An unknown particle name keeps the current value, either the default or one
					// set by an earlier key, instead of storing null.
					dropletParticle = ParticleType.fromName(particleName) != null ? ParticleType.fromName(particleName) : dropletParticle;
					
				} else if (mainData.equalsIgnoreCase("Splash_Particle")) {
					
					final String particleName = mainDataSection.getString(mainData);
					
					splashParticle = ParticleType.fromName(particleName) != null ? ParticleType.fromName(particleName) : splashParticle;
					
				} else if (mainData.equalsIgnoreCase("Splash_Radius")) {
					
					splashRadius = mainDataSection.getDouble(mainData);
					
				} else if (mainData.equalsIgnoreCase("Potions") || mainData.equalsIgnoreCase("Potion")) {
					
					final ConfigurationSection potionSection = mainDataSection.getConfigurationSection(mainData);
					
					for (String keyPotion : potionSection.getKeys(false)) {
						
						// Potion names that PotionUtil cannot resolve are skipped without
						// affecting the other potions.
						final PotionEffectType potionEffectType = PotionUtil.getPotionEffectType(keyPotion);
						
						if (potionEffectType == null) {
							continue;
						}
						
						final ConfigurationSection potionPropertiesSection = potionSection.getConfigurationSection(keyPotion);
						// Grade 1 and duration 10 are the per-potion defaults and are reset for
						// each potion entry.
						int grade = 1; 
						int duration = 10;
						
						for (String potionProperty : potionPropertiesSection.getKeys(false)) {

							if (potionProperty.equalsIgnoreCase("Grade")) {
								
								grade = potionPropertiesSection.getInt(potionProperty);
								
							} else if (potionProperty.equalsIgnoreCase("Duration")) {
								
								duration = potionPropertiesSection.getInt(potionProperty);
							}
						}
						
						final PotionPropertiesBuild potionBuild = new PotionPropertiesBuild(potionEffectType, grade, duration);
						potions.add(potionBuild);
					}
				}
			}
			
			// The potions list is built fresh for each biome, so entries never share potion lists.
			final BiomeRainPropertiesBuild biomeRainProperties = new BiomeRainPropertiesBuild(damage, splashRadius, dropletParticle, splashParticle, potions);
			this.biomeProperties.put(biome, biomeRainProperties);
		}
	}
	
	/**
	 * Moves rain.yml from its old location to the path configured under Path_File_Rain; if no such
	 * file exists, nothing changes.
	 */
	private final void migrateRainFile() {
		final PluginManager pluginManager = this.plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();
		final String pathSource = "rain.yml";
        final String pathTarget = dataManager.getPath("Path_File_Rain");
        
		final File fileSource = FileManager.getFile(pathSource);
		final File fileTarget = FileManager.getFile(pathTarget);
		
		if (fileSource.exists()) {
			FileManager.moveFileSilent(fileSource, fileTarget);
		}
	}
}
