/*
 * Reads the plug-in's main configuration into static fields when setup is called and hands them
 * out through getters. The path of each setting is not written here but looked up with
 * TextUtil.getText, so renaming a setting means changing that text entry rather than this code.
 * Until setup runs, every getter returns the Java default: false, 0, 0.0 or null.
 */
package com.torvovan.acidrain.settings;

import com.torvovan.acidrain.util.PluginUtil;
import com.torvovan.acidrain.util.TextUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class Config {
	
	/**
	 * Every field below is written only by setup. The fields are static, so all callers see the
	 * values from the most recent load.
	 */
	private static boolean updaterEnabled;
	private static boolean metricsEnabled;
	private static boolean hookMessageEnabled;

	private static boolean acidParticleEnabled;
	private static String pattern;
	/**
	 * The codes are kept as the raw strings found in the file, with no parsing or checking here.
	 */
	private static String tooltipCode, barCode, barLifeCode, barEmptyCode, currencyCode;
	/**
	 * The integers and doubles are taken as read, with no range check, so a zero or negative
	 * period, range or chance reaches callers unchanged.
	 */
	private static int totalBarLife, listContent, triggerRainPeriod, rainEffectPeriod;
	private static double defaultAcidRainDuration, effectRange, chanceRain, chanceAcidRain;
		
	public static final boolean isUpdaterEnabled() {
		return Config.updaterEnabled;
	}
	
	public static final boolean isMetricsEnabled() {
		return Config.metricsEnabled;
	}

	public static final boolean isHookMessageEnabled() {
		return Config.hookMessageEnabled;
	}	

	public static final boolean isAcidParticleEnabled() {
		return Config.acidParticleEnabled;
	}
	
	public static final String getPattern() {
		return Config.pattern;
	}
	
	public static final double getEffectRange() {
		return Config.effectRange;
	}
	
	public static final double getDefaultAcidRainDuration() {
		return Config.defaultAcidRainDuration;
	}
	
	public static final double getChanceRain() {
		return Config.chanceRain;
	}
	
	public static final double getChanceAcidRain() {
		return Config.chanceAcidRain;
	}
	
	public static final String getTooltipCode() {
		return Config.tooltipCode;
	}
	
	public static final String getBarCode() {
		return Config.barCode;
	}
	
	public static final String getBarLifeCode() {
		return Config.barLifeCode;
	}

	public static final String getBarEmptyCode() {
		return Config.barEmptyCode;
	}
	
	public static final String getCurrencyCode() {
		return Config.currencyCode;
	}
	
	public static final int getTotalBarLife() {
		return Config.totalBarLife;
	}
	
	public static final int getListContent() {
		return Config.listContent;
	}
	
	public static final int getTriggerRainPeriod() {
		return Config.triggerRainPeriod;
	}
	
	public static final int getRainEffectPeriod() {
		return Config.rainEffectPeriod;
	}
	
	public static final void setup() {
		Plugin plugin = PluginUtil.getPlugin();
		// saveDefaultConfig writes the packaged config.yml only when no file exists yet.
		// reloadConfig then rereads the file from disk, so edits made since the last load are
		// picked up and a second setup call refreshes every field.
		plugin.saveDefaultConfig();
		plugin.reloadConfig();
		
		// A path missing from the file falls back to the default configuration the plug-in
		// attaches, and failing that to false, 0, 0.0 or null.
		FileConfiguration config = plugin.getConfig();
		
		Config.updaterEnabled = config.getBoolean(TextUtil.getText("Config_Updater_Message"));
		Config.metricsEnabled = config.getBoolean(TextUtil.getText("Config_Metrics_Message"));
		Config.hookMessageEnabled = config.getBoolean(TextUtil.getText("Config_Hook_Message"));
		
		Config.acidParticleEnabled = config.getBoolean(TextUtil.getText("Config_Enable_Acid_Particle"));
		// getString is used for the pattern and codes, so a missing entry leaves these fields null
		// rather than empty.
		Config.pattern = config.getString(TextUtil.getText("Config_Utility_Pattern"));
		Config.effectRange = config.getDouble(TextUtil.getText("Config_Effect_Range"));
		Config.defaultAcidRainDuration = config.getDouble(TextUtil.getText("Config_Default_Acid_Rain_Duration"));
		Config.chanceRain = config.getDouble(TextUtil.getText("Config_Chance_Rain"));
		Config.chanceAcidRain = config.getDouble(TextUtil.getText("Config_Chance_Acid_Rain"));
		Config.tooltipCode = config.getString(TextUtil.getText("Config_Code_Tooltip"));
		Config.barCode = config.getString(TextUtil.getText("Config_Code_Bar"));
		Config.barLifeCode = config.getString(TextUtil.getText("Config_Code_Bar_Life"));
		Config.barEmptyCode = config.getString(TextUtil.getText("Config_Code_Bar_Empty"));
		Config.currencyCode = config.getString(TextUtil.getText("Config_Code_Currency"));
		// The period values are plain ints read straight from the file; this class applies no unit
		// conversion.
		Config.totalBarLife = config.getInt(TextUtil.getText("Config_Total_Bar_Life"));
		Config.listContent = config.getInt(TextUtil.getText("Config_List_Content"));
		Config.triggerRainPeriod = config.getInt(TextUtil.getText("Config_Period_Trigger_Rain"));
		Config.rainEffectPeriod = config.getInt(TextUtil.getText("Config_Period_Rain_Effect"));		
	}
}
