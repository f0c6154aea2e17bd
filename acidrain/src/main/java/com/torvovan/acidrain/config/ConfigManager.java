/*
 * Builds one in-memory YAML configuration for the plugin from two sources and serves typed reads
 * of it. The single instance is created on the first call to getInstance, and setup runs once
 * there: it moves a root-level config.yml into place, saves the resource copy to disk if the file
 * is absent, then merges the resource configuration and the on-disk file into the config field.
 * Two layouts are read: a sectioned one under a Configuration or Config root, and a flat legacy
 * one of top-level keys. Both write to the same Configuration.* paths that every getter reads, and
 * later writes overwrite earlier ones.
 */
package com.torvovan.acidrain.config;

import com.torvovan.acidrain.base.ConfigBase;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.plugin.DataManager;
import com.torvovan.acidrain.manager.plugin.PluginManager;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.util.FileManager;
import com.torvovan.acidrain.util.WorldUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager extends ConfigBase {

	/**
	 * Merged target of all loaders, and the only store the getters read. It starts empty and is
	 * never cleared, so a path that no source supplies reads as the Bukkit default: null for
	 * strings and lists, 0 for numbers, false for booleans.
	 */
	private final FileConfiguration config = new YamlConfiguration();
	
	// ----------- Constructor ----------
	
	private ConfigManager(AcidRainPlugin plugin) {
		// The plugin field that setup and moveLegacyConfig use to reach the DataManager is
		// inherited from ConfigBase and set by this call.
		super(plugin);
	}
	
	/**
	 * Lazy holder: the JVM initialises this class only on the first getInstance call, and class
	 * initialisation runs once and is thread-safe. So construction and setup happen exactly once
	 * without explicit locking. If setup throws, the first caller gets an
	 * ExceptionInInitializerError and every later call fails with NoClassDefFoundError.
	 */
	private static class InstanceHolder {
		private static final ConfigManager instance;
		
		static {
			// Looks up the running plugin instance, so getInstance must not be called before the
			// plugin class has been loaded by the server.
			AcidRainPlugin plugin = JavaPlugin.getPlugin(AcidRainPlugin.class);
			
			instance = new ConfigManager(plugin);
			// This is the only shown call to setup. Calling setup again on this instance would
			// merge onto the existing config without clearing it, so keys deleted from the file
			// would keep their old values.
			instance.setup();
		}
	}
	
	/**
	 * Callers must go through here, since the constructor is private.
	 */
	public static final ConfigManager getInstance() {
		return InstanceHolder.instance;
	}
	
	// ----------- Method -----------
	
	public final String getVersion() {
		return config.getString("Configuration.General.Version");
	}
	
	public final String getLocale() {
		return config.getString("Configuration.General.Locale");
	}
	
	@SuppressWarnings("unchecked")
	public final List<World> getBlockedWorlds() {
		// The loaders store World objects here, not names, which is why the raw list can be cast.
		// The list holds only names that resolved at load time, so a world loaded later is not
		// included until the config is built again. If neither source has Blocked_Worlds, getList
		// returns null.
		return (List<World>) config.getList("Configuration.General.Blocked_Worlds");
	}
	
	public final boolean isMetricsMessage() {
		// Reads false when the key is missing or holds a non-boolean value, because the loader
		// stores whatever getBoolean produced.
		return config.getBoolean("Configuration.Metrics.Message");
	}
	
	public final boolean isHookMessage() {
		return config.getBoolean("Configuration.Hook.Message");
	}
	
	public final String getUtilityTooltip() {
		return config.getString("Configuration.Utility.Tooltip");
	}
	
	public final String getCurrency() {
		return config.getString("Configuration.Utility.Currency");
	}
	
	public final double getEffectRange() {
		// Reads 0.0 when no source set a range.
		return config.getDouble("Configuration.Effect.Range");
	}
	
	public final int getListContent() {
		// Stored as an int at load time, so a fractional value in the file has already been
		// truncated.
		return config.getInt("Configuration.List.Content");
	}
	
	public final int getBarLength() {
		return config.getInt("Configuration.Bar.Length");
	}
	
	public final String getBarSymbol() {
		return config.getString("Configuration.Bar.Symbol");
	}
	
	public final String getBarFill() {
		return config.getString("Configuration.Bar.Fill");
	}
	
	public final String getBarEmpty() {
		return config.getString("Configuration.Bar.Empty");
	}
	
	public final boolean isAcidRainEnableParticle() {
		return config.getBoolean("Configuration.Acid_Rain.Enable_Particle");
	}
	
	public final boolean isAcidRainEnableEntityDamage() {
		return config.getBoolean("Configuration.Acid_Rain.Enable_Entity_Damage");
	}
	
	public final double getAcidRainDefaultDamage() {
		return config.getDouble("Configuration.Acid_Rain.Default_Damage");
	}
	
	public final int getAcidRainDefaultDuration() {
		return config.getInt("Configuration.Acid_Rain.Default_Duration");
	}
	
	/**
	 * The loader stores the ParticleType object itself, not its text, so this cast depends on both
	 * loaders keeping that. The result is whatever ParticleType.fromName returned for the configured
	 * name.
	 */
	public final ParticleType getAcidRainDefaultDropletParticle() {
		return (ParticleType) config.get("Configuration.Acid_Rain.Default_Droplet_Particle");
	}
	
	public final ParticleType getAcidRainDefaultSplashParticle() {
		// Same cast and same dependency on the loaders as the droplet particle getter above.
		return (ParticleType) config.get("Configuration.Acid_Rain.Default_Splash_Particle");
	}
	
	public final double getAcidRainDefaultSplashRadius() {
		return config.getDouble("Configuration.Acid_Rain.Default_Splash_Radius");
	}
	
	public final double getAcidRainChanceRain() {
		return config.getDouble("Configuration.Acid_Rain.Chance_Rain");
	}
	
	public final double getAcidRainChanceAcidRain() {
		return config.getDouble("Configuration.Acid_Rain.Chance_Acid_Rain");
	}
	
	public final int getAcidRainPeriodTriggerRain() {
		return config.getInt("Configuration.Acid_Rain.Period_Trigger_Rain");
	}
	
	public final int getAcidRainPeriodRainEffect() {
		return config.getInt("Configuration.Acid_Rain.Period_Rain_Effect");
	}
	
	public final void setup() {
		
		// The plugin manager and data manager are needed only to resolve the configured file path.
		final PluginManager pluginManager = plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();
		
		// The file location comes from DataManager under this key, and moveLegacyConfig resolves
		// the same key, so both methods point at one file.
		final String pathFile = dataManager.getPath("Path_File_Config");
		
		// Must run before the existence check below. A legacy file moved into place then counts as
		// existing, and saveResource does not write defaults over it.
		moveLegacyConfig();
		
		final File file = FileManager.getFile(pathFile);
		
		// Save File Resource if not exist
		if (!file.exists()) {
			// Only writes the resource when no file exists at the path, so an existing user file
			// is left untouched.
			FileManager.saveResource(pathFile);
		}
		
		/*
		 * Load both the sectioned format and the legacy flat format of the configuration file
		 */
		
		final FileConfiguration configurationResource = FileManager.loadResourceConfig(pathFile);
		// The resource copy holds the defaults and the on-disk file holds the user's values. The
		// two are read separately so that the defaults can be layered underneath the user's
		// values.
		final FileConfiguration configurationFile = FileManager.loadConfig(file);
		
		// Loading Sectioned Config	
		loadSectionedConfig(config, configurationResource);
		// Order matters: the resource goes in first and the file second. Each loader writes only
		// the keys its source contains, so a key the user left out keeps the resource value, and a
		// key the user set replaces it.
		loadSectionedConfig(config, configurationFile);
		
		// Loading Flat Config
		loadFlatConfig(config, configurationFile);
	}
	
	/**
	 * Walks only the top-level keys named Configuration or Config, compared case-insensitively,
	 * and inside them only the known subsections and keys. Anything else is ignored. Each
	 * recognised key is copied to its fixed Configuration.* path with a typed read, so keys are
	 * case-insensitive in the source but always stored under one spelling. If both roots are
	 * present, the one met later in key order wins for shared keys.
	 */
	private final void loadSectionedConfig(FileConfiguration config, FileConfiguration source) {
		
		for (String key : source.getKeys(false)) {
			
			/* Sectioned Value Checking */
			if (key.equalsIgnoreCase("Configuration") ||
				key.equalsIgnoreCase("Config")) {
				
				final ConfigurationSection dataSection = source.getConfigurationSection(key);
					
				// Subsection names are matched case-insensitively too. For example, acid_rain and
				// ACID_RAIN both reach the Acid_Rain branch.
				for (String data : dataSection.getKeys(false)) {
					
					if (data.equalsIgnoreCase("General")) {
						
						final ConfigurationSection generalDataSection = dataSection.getConfigurationSection(data);
						
						for (String generalData : generalDataSection.getKeys(false)) {
							
							if (generalData.equalsIgnoreCase("Version")) {
								
								String path = "Configuration.General.Version";
								String generalVersion = generalDataSection.getString(generalData);
								
								config.set(path, generalVersion);
								
							} else if (generalData.equalsIgnoreCase("Locale")) {
								
								String path = "Configuration.General.Locale";
								String generalLocale = generalDataSection.getString(generalData);
								
								config.set(path, generalLocale);
								
							} else if (generalData.equalsIgnoreCase("Blocked_Worlds")) {
								
								String path = "Configuration.General.Blocked_Worlds";
								// getStringList yields an empty list when the value is missing or
								// not a list. An empty list here stores an empty world list, which
								// replaces any earlier value.
								List<String> generalBlockedWorlds = generalDataSection.getStringList(generalData);
								List<World> blockedWorlds = new ArrayList<>();
								
								for (String world : generalBlockedWorlds) {
									
									World blockedWorld = WorldUtil.getWorld(world);
									
									// Names that WorldUtil cannot resolve are dropped silently.
									// For example, ["world", "nope"] where only "world" resolves
									// stores a list of one World.
									if (blockedWorld != null) {
										
										blockedWorlds.add(blockedWorld);
									}
								}
								
								// Stores World objects rather than names, matching the unchecked
								// cast in getBlockedWorlds.
								config.set(path, blockedWorlds);
							}
						}
						
					} else if (data.equalsIgnoreCase("Metrics")) {
						
						final ConfigurationSection metricsDataSection = dataSection.getConfigurationSection(data);
						
						for (String metricsData : metricsDataSection.getKeys(false)) {
							
							if (metricsData.equalsIgnoreCase("Message")) {
								
								String path = "Configuration.Metrics.Message";
								// getBoolean on a non-boolean value yields false, and that false
								// is stored, so it overrides a true from the resource.
								boolean metricsMessage = metricsDataSection.getBoolean(metricsData);
								
								config.set(path, metricsMessage);
							}
						}
						
					} else if (data.equalsIgnoreCase("Hook")) {
						
						final ConfigurationSection hookDataSection = dataSection.getConfigurationSection(data);
						
						for (String hookData : hookDataSection.getKeys(false)) {
							
							if (hookData.equalsIgnoreCase("Message")) {
								
								String path = "Configuration.Hook.Message";
								boolean hookMessage = hookDataSection.getBoolean(hookData);
								
								config.set(path, hookMessage);
							}
						}
						
					} else if (data.equalsIgnoreCase("Utility")) {
						
						final ConfigurationSection utilityDataSection = dataSection.getConfigurationSection(data);
						
						for (String utilityData : utilityDataSection.getKeys(false)) {
							
							if (utilityData.equalsIgnoreCase("Tooltip")) {
								
								String path = "Configuration.Utility.Tooltip";
								String utilityTooltip = utilityDataSection.getString(utilityData);
								
								config.set(path, utilityTooltip);
								
							} else if (utilityData.equalsIgnoreCase("Currency")) {
								
								String path = "Configuration.Utility.Currency";
								String utilityCurrency = utilityDataSection.getString(utilityData);
								
								config.set(path, utilityCurrency);
							}
						}
						
					} else if (data.equalsIgnoreCase("Bar")) {
						
						final ConfigurationSection barDataSection = dataSection.getConfigurationSection(data);
						
						for (String barData : barDataSection.getKeys(false)) {
							
							if (barData.equalsIgnoreCase("Length")) {
								
								String path = "Configuration.Bar.Length";
								// getInt truncates a fractional number. For example, Length: 10.9
								// stores 10.
								int barLength = barDataSection.getInt(barData);
								
								config.set(path, barLength);
								
							} else if (barData.equalsIgnoreCase("Symbol")) {
								
								String path = "Configuration.Bar.Symbol";
								String barSymbol = barDataSection.getString(barData);
								
								config.set(path, barSymbol);
								
							} else if (barData.equalsIgnoreCase("Fill")) {
								
								String path = "Configuration.Bar.Fill";
								String barFill = barDataSection.getString(barData);
								
								config.set(path, barFill);
							
							} else if (barData.equalsIgnoreCase("Empty")) {
								
								String path = "Configuration.Bar.Empty";
								String barEmpty = barDataSection.getString(barData);
								
								config.set(path, barEmpty);
							}
						}	
						
					} else if (data.equalsIgnoreCase("Effect")) {
						
						final ConfigurationSection effectDataSection = dataSection.getConfigurationSection(data);
						
						for (String effectData : effectDataSection.getKeys(false)) {
							
							if (effectData.equalsIgnoreCase("Range")) {
								
								String path = "Configuration.Effect.Range";
								double effectRange = effectDataSection.getDouble(effectData);
								
								config.set(path, effectRange);
							}
						}
						
					} else if (data.equalsIgnoreCase("List")) {
						
						final ConfigurationSection listDataSection = dataSection.getConfigurationSection(data);
						
						for (String listData : listDataSection.getKeys(false)) {
							
							if (listData.equalsIgnoreCase("Content")) {
								
								String path = "Configuration.List.Content";
								int listContent = listDataSection.getInt(listData);
								
								config.set(path, listContent);
							}
						}
						
					} else if (data.equalsIgnoreCase("Acid_Rain")) {
						
						final ConfigurationSection acidRainDataSection = dataSection.getConfigurationSection(data);
						
						for (String acidRainData : acidRainDataSection.getKeys(false)) {
							
							if (acidRainData.equalsIgnoreCase("Enable_Particle")) {
								
								String path = "Configuration.Acid_Rain.Enable_Particle";
								boolean acidRainEnableParticle = acidRainDataSection.getBoolean(acidRainData);
								
								config.set(path, acidRainEnableParticle);
								
							} else if (acidRainData.equalsIgnoreCase("Enable_Entity_Damage")) {
								
								String path = "Configuration.Acid_Rain.Enable_Entity_Damage";
								boolean acidRainEnableEntityDamage = acidRainDataSection.getBoolean(acidRainData);
								
								config.set(path, acidRainEnableEntityDamage);
								
							} else if (acidRainData.equalsIgnoreCase("Default_Damage")) {
								
								String path = "Configuration.Acid_Rain.Default_Damage";
								double acidRainDefaultDamage = acidRainDataSection.getDouble(acidRainData);
								
								config.set(path, acidRainDefaultDamage);
								
							} else if (acidRainData.equalsIgnoreCase("Default_Duration")) {
								
								String path = "Configuration.Acid_Rain.Default_Duration";
								int acidRainDefaultDuration = acidRainDataSection.getInt(acidRainData);
								
								config.set(path, acidRainDefaultDuration);
								
							} else if (acidRainData.equalsIgnoreCase("Default_Droplet_Particle")) {
								
								String path = "Configuration.Acid_Rain.Default_Droplet_Particle";
								String acidRainDefaultDropletParticleText = acidRainDataSection.getString(acidRainData);
								// The name is converted at load time, so the getter needs no
								// parsing. The stored value is whatever ParticleType.fromName returns
								// for this text.
								ParticleType acidRainDefaultDropletParticle = ParticleType.fromName(acidRainDefaultDropletParticleText);
								
								config.set(path, acidRainDefaultDropletParticle);
								
							} else if (acidRainData.equalsIgnoreCase("Default_Splash_Particle")) {
								
								String path = "Configuration.Acid_Rain.Default_Splash_Particle";
								String acidRainDefaultSplashParticleText = acidRainDataSection.getString(acidRainData);
								// Splash particles get the same load-time conversion as droplets,
								// so getAcidRainDefaultSplashParticle can cast too.
								ParticleType acidRainDefaultSplashParticle = ParticleType.fromName(acidRainDefaultSplashParticleText);
								
								config.set(path, acidRainDefaultSplashParticle);
								
							} else if (acidRainData.equalsIgnoreCase("Default_Splash_Radius")) {
								
								String path = "Configuration.Acid_Rain.Default_Splash_Radius";
								double acidRainDefaultSplashRadius = acidRainDataSection.getDouble(acidRainData);
								
								config.set(path, acidRainDefaultSplashRadius);
								
							} else if (acidRainData.equalsIgnoreCase("Chance_Rain")) {
								
								String path = "Configuration.Acid_Rain.Chance_Rain";
								// Chances are stored as read. No range check is made here, so a
								// value outside any expected range passes through unchanged.
								double acidRainChanceRain = acidRainDataSection.getDouble(acidRainData);
								
								config.set(path, acidRainChanceRain);
								
							} else if (acidRainData.equalsIgnoreCase("Chance_Acid_Rain")) {
								
								String path = "Configuration.Acid_Rain.Chance_Acid_Rain";
								double acidRainChanceAcidRain = acidRainDataSection.getDouble(acidRainData);
								
								config.set(path, acidRainChanceAcidRain);
								
							} else if (acidRainData.equalsIgnoreCase("Period_Trigger_Rain")) {
								
								String path = "Configuration.Acid_Rain.Period_Trigger_Rain";
								// Periods are stored as ints with the same truncation as other int
								// keys.
								int acidRainPeriodTriggerRain = acidRainDataSection.getInt(acidRainData);
								
								config.set(path, acidRainPeriodTriggerRain);
								
							} else if (acidRainData.equalsIgnoreCase("Period_Rain_Effect")) {
								
								String path = "Configuration.Acid_Rain.Period_Rain_Effect";
								int acidRainPeriodRainEffect = acidRainDataSection.getInt(acidRainData);
								
								config.set(path, acidRainPeriodRainEffect);
							}
						}	
					}
				}
			}
		}
	}
	
	/**
	 * Maps the legacy flat, top-level key names onto the same Configuration.* paths the sectioned
	 * loader uses. For example, Total_Bar_Life: 20 becomes Configuration.Bar.Length = 20, and
	 * Code_Bar_Life becomes Configuration.Bar.Fill. setup calls it only with the on-disk file and
	 * after both sectioned passes, so a flat key overrides the same setting in a sectioned block.
	 * No flat key maps to Version or Locale, so those come only from a sectioned block or the
	 * resource.
	 */
	private final void loadFlatConfig(FileConfiguration config, FileConfiguration source) {
		
		// Only top-level keys are checked. A Configuration or Config root matches no branch here
		// and is skipped.
		for (String data : source.getKeys(false)) {
			
			/* General Path */
			if (data.equalsIgnoreCase("Metrics_Message")) {
				
				String path = "Configuration.Metrics.Message";
				boolean metricsMessage = source.getBoolean(data);
				
				config.set(path, metricsMessage);
				
			} else if (data.equalsIgnoreCase("Hook_Message")) {
				
				String path = "Configuration.Hook.Message";
				boolean hookMessage = source.getBoolean(data);
				
				config.set(path, hookMessage);
				
			} else if (data.equalsIgnoreCase("Code_Tooltip")) {
				
				// The legacy key name differs from the target: Code_Tooltip feeds
				// Configuration.Utility.Tooltip.
				String path = "Configuration.Utility.Tooltip";
				String utilityTooltip = source.getString(data);
				
				config.set(path, utilityTooltip);
				
			} else if (data.equalsIgnoreCase("Code_Currency")) {
				
				String path = "Configuration.Utility.Currency";
				String utilityCurrency = source.getString(data);
				
				config.set(path, utilityCurrency);
				
			} else if (data.equalsIgnoreCase("Effect_Range")) {
				
				String path = "Configuration.Effect.Range";
				double effectRange = source.getDouble(data);
				
				config.set(path, effectRange);
				
			} else if (data.equalsIgnoreCase("List_Content")) {
				
				String path = "Configuration.List.Content";
				int listContent = source.getInt(data);
				
				config.set(path, listContent);
				
			} else if (data.equalsIgnoreCase("Total_Bar_Life")) {
				
				String path = "Configuration.Bar.Length";
				int barLength = source.getInt(data);
				
				config.set(path, barLength);
				
			} else if (data.equalsIgnoreCase("Code_Bar")) {
				
				// Three legacy bar keys have similar names but go to different targets: Code_Bar
				// to Symbol, Code_Bar_Life to Fill, Code_Bar_Empty to Empty.
				String path = "Configuration.Bar.Symbol";
				String barSymbol = source.getString(data);
				
				config.set(path, barSymbol);
				
			} else if (data.equalsIgnoreCase("Code_Bar_Life")) {
				
				String path = "Configuration.Bar.Fill";
				String barFill = source.getString(data);
				
				config.set(path, barFill);
			
			} else if (data.equalsIgnoreCase("Code_Bar_Empty")) {
				
				String path = "Configuration.Bar.Empty";
				String barEmpty = source.getString(data);
				
				config.set(path, barEmpty);
			
			} else if (data.equalsIgnoreCase("Blocked_Worlds")) {
				
				String path = "Configuration.General.Blocked_Worlds";
				List<String> generalBlockedWorlds = source.getStringList(data);
				List<World> blockedWorlds = new ArrayList<>();
				
				for (String world : generalBlockedWorlds) {
					
					// World names resolve the same way as in the sectioned loader, and unresolved
					// names are dropped.
					World blockedWorld = WorldUtil.getWorld(world);
					
					if (blockedWorld != null) {
						
						blockedWorlds.add(blockedWorld);
					}
				}
				
				config.set(path, blockedWorlds);
				
			/* Acid Rain Path */
			} else if (data.equalsIgnoreCase("Enable_Acid_Particle")) {
				
				// Here the legacy name Enable_Acid_Particle maps to Enable_Particle.
				// Enable_Entity_Damage just below keeps the same name in both layouts.
				String path = "Configuration.Acid_Rain.Enable_Particle";
				boolean acidRainEnableParticle = source.getBoolean(data);
				
				config.set(path, acidRainEnableParticle);
				
			} else if (data.equalsIgnoreCase("Enable_Entity_Damage")) {
				
				String path = "Configuration.Acid_Rain.Enable_Entity_Damage";
				boolean acidRainEnableEntityDamage = source.getBoolean(data);
				
				config.set(path, acidRainEnableEntityDamage);
				
			} else if (data.equalsIgnoreCase("Default_Acid_Rain_Damage")) {
				
				// Legacy keys carry Acid_Rain inside the name, such as Default_Acid_Rain_Damage,
				// while the sectioned layout nests them under the Acid_Rain section instead.
				String path = "Configuration.Acid_Rain.Default_Damage";
				double acidRainDefaultDamage = source.getDouble(data);
				
				config.set(path, acidRainDefaultDamage);
				
			} else if (data.equalsIgnoreCase("Default_Acid_Rain_Duration")) {
				
				String path = "Configuration.Acid_Rain.Default_Duration";
				int acidRainDefaultDuration = source.getInt(data);
				
				config.set(path, acidRainDefaultDuration);
				
			} else if (data.equalsIgnoreCase("Default_Droplet_Particle")) {
				
				String path = "Configuration.Acid_Rain.Default_Droplet_Particle";
				String acidRainDefaultDropletParticleText = source.getString(data);
				// Converted to a ParticleType at load time, exactly as in the sectioned loader, so
				// the getter's cast holds for either layout.
				ParticleType acidRainDefaultDropletParticle = ParticleType.fromName(acidRainDefaultDropletParticleText);
				
				config.set(path, acidRainDefaultDropletParticle);
				
			} else if (data.equalsIgnoreCase("Default_Splash_Particle")) {
				
				String path = "Configuration.Acid_Rain.Default_Splash_Particle";
				String acidRainDefaultSplashParticleText = source.getString(data);
				ParticleType acidRainDefaultSplashParticle = ParticleType.fromName(acidRainDefaultSplashParticleText);
				
				config.set(path, acidRainDefaultSplashParticle);
				
			} else if (data.equalsIgnoreCase("Default_Splash_Radius")) {
				
				String path = "Configuration.Acid_Rain.Default_Splash_Radius";
				double acidRainDefaultSplashRadius = source.getDouble(data);
				
				config.set(path, acidRainDefaultSplashRadius);
				
			} else if (data.equalsIgnoreCase("Chance_Rain")) {
				
				String path = "Configuration.Acid_Rain.Chance_Rain";
				double acidRainChanceRain = source.getDouble(data);
				
				config.set(path, acidRainChanceRain);
				
			} else if (data.equalsIgnoreCase("Chance_Acid_Rain")) {
				
				String path = "Configuration.Acid_Rain.Chance_Acid_Rain";
				double acidRainChanceAcidRain = source.getDouble(data);
				
				config.set(path, acidRainChanceAcidRain);
				
			} else if (data.equalsIgnoreCase("Period_Trigger_Rain")) {
				
				String path = "Configuration.Acid_Rain.Period_Trigger_Rain";
				int acidRainPeriodTriggerRain = source.getInt(data);
				
				config.set(path, acidRainPeriodTriggerRain);
				
			} else if (data.equalsIgnoreCase("Period_Rain_Effect")) {
				
				String path = "Configuration.Acid_Rain.Period_Rain_Effect";
				int acidRainPeriodRainEffect = source.getInt(data);
				
				config.set(path, acidRainPeriodRainEffect);
			}
		}
	}
	
	/**
	 * Moves a root-level config.yml to the path DataManager gives for Path_File_Config. The move
	 * happens only when the old file exists, and a failed move is ignored. After a move, setup()
	 * reads the old settings from the new location.
	 */
	private final void moveLegacyConfig() {

		final PluginManager pluginManager = plugin.getPluginManager();
		final DataManager dataManager = pluginManager.getDataManager();

		// The legacy location is a fixed name, resolved through FileManager the same way as the
		// target.
		final String pathSource = "config.yml";

		// Uses the same DataManager key as setup, so the moved file lands exactly where setup then
		// looks for it.
		final String pathTarget = dataManager.getPath("Path_File_Config");

		final File fileSource = FileManager.getFile(pathSource);
		final File fileTarget = FileManager.getFile(pathTarget);

		// When no root-level file exists, nothing is moved and setup proceeds with whatever is at
		// the target path.
		if (fileSource.exists()) {

			FileManager.moveFileSilent(fileSource, fileTarget);
		}
	}
}
