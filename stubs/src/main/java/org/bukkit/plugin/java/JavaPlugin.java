/* Stand-in for the Bukkit API: the base class of a plug-in's main class. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {

	private JavaPluginLoader loader;
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private boolean enabled;
	private FileConfiguration config;
	private Logger logger;
	final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();

	final void init(JavaPluginLoader loader, Server server, PluginDescriptionFile description, File dataFolder) {
		this.loader = loader;
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final String getName() {
		return description.getName();
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public final Server getServer() {
		return server;
	}

	public final PluginLoader getPluginLoader() {
		return loader;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public Logger getLogger() {
		if (logger == null) {
			logger = Logger.getLogger("plugin." + getName());
			logger.setUseParentHandlers(false);
			ConsoleHandler handler = new ConsoleHandler() {
				{
					setOutputStream(System.out);
				}
			};
			handler.setFormatter(new Formatter() {
				@Override
				public String format(LogRecord record) {
					return "[" + getName() + "] " + record.getLevel() + ": " + formatMessage(record) + System.lineSeparator();
				}
			});
			logger.addHandler(handler);
		}
		return logger;
	}

	/** The command of this plug-in with that name or alias (ignoring case), or null. */
	public PluginCommand getCommand(String name) {
		for (PluginCommand command : commands.values()) {
			if (command.getName().equalsIgnoreCase(name)) {
				return command;
			}
		}
		for (PluginCommand command : commands.values()) {
			for (String alias : command.getAliases()) {
				if (alias.equalsIgnoreCase(name)) {
					return command;
				}
			}
		}
		return null;
	}

	/** A resource on the plug-in's class path, or null when there is none. */
	public InputStream getResource(String path) {
		URL url = getClass().getClassLoader().getResource(path);
		if (url == null) {
			return null;
		}
		try {
			URLConnection connection = url.openConnection();
			connection.setUseCaches(false);
			return connection.getInputStream();
		} catch (IOException e) {
			return null;
		}
	}

	public void saveResource(String path, boolean replace) {
		path = path.replace('\\', '/');
		InputStream in = getResource(path);
		if (in == null) {
			throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
		}
		File out = new File(dataFolder, path);
		try {
			if (out.exists() && !replace) {
				getLogger().warning("Could not save " + out.getName() + " to " + out + " because " + out.getName() + " already exists.");
				return;
			}
			out.getParentFile().mkdirs();
			OutputStream stream = new FileOutputStream(out);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) > 0) {
					stream.write(buffer, 0, read);
				}
			} finally {
				stream.close();
			}
		} catch (IOException e) {
			getLogger().severe("Could not save " + out.getName() + " to " + out + ": " + e);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
				// nothing to do
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Only the config.yml in the data folder is read here; Bukkit's reloadConfig also loads
		// the plug-in's embedded config.yml and sets it as the defaults, so keys missing from the
		// file do not fall back to the jar's values in this stub.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			getLogger().severe("Could not save config.yml: " + e);
		}
	}

	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	/** The loaded plug-in whose main class is the given class. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		for (Plugin plugin : Bukkit.getServer().getPluginManager().getPlugins()) {
			// This stub matches the exact class among the plug-ins loaded on the server. Bukkit
			// instead finds the plug-in through the class's own plug-in class loader and throws
			// IllegalArgumentException when the class was not loaded by one.
			if (plugin.getClass() == type) {
				return type.cast(plugin);
			}
		}
		throw new IllegalStateException(type.getName() + " is not a loaded plug-in");
	}

	/** The loaded plug-in of that class, or else the one whose class loader loaded the class. */
	public static JavaPlugin getProvidingPlugin(Class<?> type) {
		JavaPlugin sameLoader = null;
		for (Plugin plugin : Bukkit.getServer().getPluginManager().getPlugins()) {
			if (plugin.getClass() == type) {
				return (JavaPlugin) plugin;
			}
			// Bukkit asks the class's plug-in class loader for its plug-in. Here any loaded
			// JavaPlugin sharing the class's loader qualifies, except main classes in the standin
			// package, and the first such one found is taken.
			if (sameLoader == null && plugin instanceof JavaPlugin && plugin.getClass().getClassLoader() == type.getClassLoader()
					&& !plugin.getClass().getName().startsWith("standin.")) {
				sameLoader = (JavaPlugin) plugin;
			}
		}
		if (sameLoader == null) {
			throw new IllegalArgumentException(type.getName() + " is not provided by a loaded plug-in");
		}
		return sameLoader;
	}

	@Override
	public String toString() {
		return description == null ? getClass().getName() : description.getFullName();
	}
}
