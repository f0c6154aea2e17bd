/*
 * Stand-in for the Bukkit API: makes plug-ins from their description (main class from the class
 * path), gives them their commands and data folder, and enables and disables them.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public final class JavaPluginLoader implements PluginLoader {

	private final Server server;

	public JavaPluginLoader(Server server) {
		this.server = server;
	}

	/** Instantiates the main class the description names (a JavaPlugin) and sets it up. */
	public JavaPlugin loadPlugin(PluginDescriptionFile description, File dataFolder) throws ReflectiveOperationException {
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		Class<? extends JavaPlugin> mainClass = Class.forName(description.getMain(), true, classLoader).asSubclass(JavaPlugin.class);
		JavaPlugin plugin = mainClass.getDeclaredConstructor().newInstance();
		setUp(plugin, description, dataFolder);
		return plugin;
	}

	/** Sets up an already made plug-in object: description, data folder, commands; adds it to the server. */
	public void setUp(JavaPlugin plugin, PluginDescriptionFile description, File dataFolder) {
		plugin.init(this, server, description, dataFolder);
		// Only usage and aliases are read here; Bukkit also reads description, permission and
		// permission-message.
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			Map<String, Object> properties = entry.getValue();
			if (properties.get("usage") != null) {
				command.setUsage(properties.get("usage").toString());
			}
			Object aliases = properties.get("aliases");
			List<String> aliasList = new ArrayList<String>();
			if (aliases instanceof List) {
				for (Object alias : (List<?>) aliases) {
					aliasList.add(String.valueOf(alias));
				}
			} else if (aliases != null) {
				aliasList.add(aliases.toString());
			}
			command.setAliases(aliasList);
			plugin.commands.put(entry.getKey().toLowerCase(), command);
		}
		server.getPluginManager().addPlugin(plugin);
	}

	/**
	 * Unlike Bukkit, no PluginEnableEvent is called here, nor PluginDisableEvent in disablePlugin.
	 */
	public void enablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) {
			System.out.println("[StandIn] Enabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(true);
			} catch (Throwable e) {
				System.err.println("Error occurred while enabling " + plugin.getDescription().getFullName() + ":");
				e.printStackTrace();
				disablePlugin(plugin);
			}
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (plugin.isEnabled()) {
			System.out.println("[StandIn] Disabling " + plugin.getDescription().getFullName());
			try {
				((JavaPlugin) plugin).setEnabled(false);
			} catch (Throwable e) {
				System.err.println("Error occurred while disabling " + plugin.getDescription().getFullName() + ":");
				e.printStackTrace();
			}
			server.getScheduler().cancelTasks(plugin);
			server.getPluginManager().unregisterAll(plugin);
		}
	}
}
