/*
 * Starts the plug-in in two stages. onEnable stores the instance, builds the plugin and game
 * manager groups, and runs the data, setup, config and license steps at once. Only if
 * BanChecker.isPluginEnabled2 accepts the plug-in does it then register the command, completer and
 * listeners and schedule the remaining setup one tick later. The delayed task sets the server
 * version before VersionBridge.setup and the steps after it.
 */
package com.torvovan.acidrain.main;

import com.torvovan.acidrain.completion.AcidRainTabCompleter;
import com.torvovan.acidrain.command.AcidRainCommand;
import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.core.PluginCore;
import com.torvovan.acidrain.enums.NmsVersion;
import com.torvovan.acidrain.listener.PlayerListener;
import com.torvovan.acidrain.listener.WeatherListener;
import com.torvovan.acidrain.listener.WorldListener;
import com.torvovan.acidrain.manager.LicenseManager;
import com.torvovan.acidrain.manager.game.GameManager;
import com.torvovan.acidrain.manager.plugin.PluginManager;
import com.torvovan.acidrain.nms.VersionBridge;
import com.torvovan.acidrain.settings.CommandCache;
import com.torvovan.acidrain.settings.DataCache;
import com.torvovan.acidrain.settings.HookManager;
import com.torvovan.acidrain.settings.PluginSetup;
import com.torvovan.acidrain.settings.StatsLauncher;
import com.torvovan.acidrain.task.TaskManager;
import com.torvovan.acidrain.util.BanChecker;
import com.torvovan.acidrain.util.EventUtil;
import com.torvovan.acidrain.util.PluginUtil;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class AcidRainPlugin extends JavaPlugin {

	private static Plugin plugin;
	
	private PluginManager pluginManager;
	private GameManager gameManager;
	
	public static final Plugin getPlugin() {
		return plugin;
	}
	
	public final PluginManager getPluginManager() {
		return this.pluginManager;
	}
	
	public final GameManager getGameManager() {
		return this.gameManager;
	}
	
	@Override
	public void onEnable() {
		// Assigned first, because getPlugin returns null until this runs and the delayed task
		// below is scheduled with it.
		AcidRainPlugin.plugin = this;
		this.pluginManager = new PluginManager(this);
		this.gameManager = new GameManager(this);
		
		DataCache.setup();
		PluginSetup.setup();
		ConfigManager.getInstance().setup();
		LicenseManager.setup();
		
		// When this check fails, nothing further is registered or scheduled, so the command,
		// listeners and version setup stay inactive.
		if (BanChecker.isPluginEnabled2(plugin)) {
			this.scheduleSetup(1);
			this.registerCommand();
			this.registerTabCompleter();
			this.registerListeners();
		}
	}
	
	/*
	 * SETUP
	 */
	private final void scheduleSetup(int delay) {
		new BukkitRunnable() {
			
			public void run() {
				
				PluginUtil.update();
				StatsLauncher.setup();
				// Uppercasing turns a package version such as v1_8_R3 into the constant V1_8_R3. A
				// version with no matching constant makes valueOf throw, which ends the task
				// before any later step.
				PluginCore.nmsVersion = NmsVersion.valueOf(BanChecker.getServerPackageVersion().toUpperCase());
				VersionBridge.setup();
				CommandCache.setup();
				HookManager.setup();
				gameManager.getBiomeRainManager().getBiomeRainConfig().setup();
				new TaskManager(AcidRainPlugin.this);
				
			}
			
		}.runTaskLater(plugin, delay);
	}
	
	private final void registerCommand() {
		// The command must be declared in the plugin description, since getCommand returns null
		// for an unknown name.
		this.getCommand("AcidRain").setExecutor(new AcidRainCommand());
	}
	
	private final void registerTabCompleter() {
		this.getCommand("AcidRain").setTabCompleter(new AcidRainTabCompleter());
	}
	
	private final void registerListeners() {
		EventUtil.registerListener(new PlayerListener());
		EventUtil.registerListener(new WorldListener());
		EventUtil.registerListener(new WeatherListener());
	}
	
}
