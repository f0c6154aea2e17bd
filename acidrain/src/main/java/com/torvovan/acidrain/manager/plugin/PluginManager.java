/*
 * Builds the data, command and placeholder managers once from the plugin and exposes each through
 * a getter. onEnable creates this group before the game managers.
 */
package com.torvovan.acidrain.manager.plugin;

import com.torvovan.acidrain.base.ManagerBase;
import com.torvovan.acidrain.main.AcidRainPlugin;

/**
 * Groups the plugin-level managers: data paths, commands and placeholders.
 */
public class PluginManager extends ManagerBase {
	
	private final DataManager dataManager;
	private final CommandManager commandManager;
	private final PlaceholderManager placeholderManager;
	
	public PluginManager(AcidRainPlugin plugin) {
		super(plugin);
		
		// Each sub-manager keeps the same plugin, through which the placeholder manager later
		// reaches the game managers.
		this.dataManager = new DataManager(plugin);
		this.commandManager = new CommandManager(plugin);
		this.placeholderManager = new PlaceholderManager(plugin);
	}
	
	public final DataManager getDataManager() {
		return dataManager;
	}
	
	public final CommandManager getCommandManager() {
		return commandManager;
	}
	
	public final PlaceholderManager getPlaceholderManager() {
		return placeholderManager;
	}
}
