/* Stand-in for the Bukkit API: a loaded plug-in. */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	String getName();

	PluginDescriptionFile getDescription();

	File getDataFolder();

	FileConfiguration getConfig();

	void saveConfig();

	void saveDefaultConfig();

	void reloadConfig();

	InputStream getResource(String path);

	void saveResource(String path, boolean replace);

	Server getServer();

	PluginLoader getPluginLoader();

	boolean isEnabled();

	Logger getLogger();

	void onEnable();

	void onDisable();
}
