/*
 * Stand-in for the Minecraft server: the running server. Each version's
 * org.bukkit.craftbukkit.<version>.CraftServer extends it, so the plug-in reads the version from
 * the package of the server's class. It holds the worlds, players, plug-ins, scheduler and
 * services, and the host's controls (start, tick, join, quit, commands, stop).
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.WorldUnloadEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

import net.milkbowl.vault.economy.Economy;

public class StandInServer implements Server {

	private static StandInServer instance;

	private static final String[][] MC_VERSIONS = { { "v1_7_R1", "1.7.2" }, { "v1_7_R2", "1.7.5" }, { "v1_7_R3", "1.7.9" },
			{ "v1_7_R4", "1.7.10" }, { "v1_8_R1", "1.8" }, { "v1_8_R2", "1.8.3" }, { "v1_8_R3", "1.8.8" }, { "v1_9_R1", "1.9.2" },
			{ "v1_9_R2", "1.9.4" }, { "v1_10_R1", "1.10.2" }, { "v1_11_R1", "1.11.2" } };

	/** Ticks per second over the last 1, 5 and 15 minutes, updated as the server ticks. */
	private final double[] recentTps = new double[] { 20.0, 20.0, 20.0 };

	private final PluginManager pluginManager = new PluginManager();
	private final JavaPluginLoader pluginLoader = new JavaPluginLoader(this);
	private final ServicesManager servicesManager = new ServicesManager();
	private final StandInScheduler scheduler = new StandInScheduler();
	private final StandInConsole console = new StandInConsole();
	private final Map<String, StandInWorld> worlds = Collections.synchronizedMap(new LinkedHashMap<String, StandInWorld>());
	private final Map<String, StandInPlayer> online = Collections.synchronizedMap(new LinkedHashMap<String, StandInPlayer>());
	private final Map<UUID, StandInPlayer> known = Collections.synchronizedMap(new LinkedHashMap<UUID, StandInPlayer>());
	private File baseFolder = new File(".");
	private long currentTick;
	private long lastTickNanos;

	protected StandInServer() {
		instance = this;
	}

	public static StandInServer get() {
		return instance;
	}

	/**
	 * Starts the server as the given version (e.g. "v1_11_R1"): makes that version's CraftServer,
	 * hands it to Bukkit, and creates the worlds "world" and "world_nether".
	 */
	public static StandInServer start(String version, File baseFolder) {
		StandInServer server;
		try {
			server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No stand-in server for version " + version, e);
		}
		server.baseFolder = baseFolder;
		Bukkit.setServer(server);
		server.createWorld("world");
		server.createWorld("world_nether");
		System.out.println("[StandIn] Server started: " + server.getVersion());
		return server;
	}

	/** The live array of recent ticks per second, the one the server internals expose. */
	public double[] getRecentTps() {
		return recentTps;
	}

	/** The server package's version part, e.g. "v1_11_R1". */
	public String getPackageVersion() {
		String name = getClass().getPackage().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public File getBaseFolder() {
		return baseFolder;
	}

	public StandInScheduler getScheduler() {
		return scheduler;
	}

	public StandInConsole getConsole() {
		return console;
	}

	public StandInConsole getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	// ---- plug-ins ----

	/** Loads the plug-in that plugin.yml on the class path describes, and enables it. */
	public Plugin loadPlugin() {
		URL url = Thread.currentThread().getContextClassLoader().getResource("plugin.yml");
		if (url == null) {
			throw new IllegalStateException("No plugin.yml on the class path");
		}
		PluginDescriptionFile description;
		try {
			InputStream in = url.openStream();
			try {
				description = new PluginDescriptionFile(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + url + ": " + e, e);
		}
		JavaPlugin plugin;
		try {
			plugin = pluginLoader.loadPlugin(description, new File(baseFolder, "plugins/" + description.getName()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot load main class " + description.getMain() + ": " + e, e);
		}
		pluginLoader.enablePlugin(plugin);
		return plugin;
	}

	/** An enabled placeholder plug-in under that name (PlaceholderAPI, MVdWPlaceholderAPI, Vault). */
	public Plugin loadStandInPlugin(String name) {
		Plugin existing = pluginManager.getPlugin(name);
		if (existing != null) {
			return existing;
		}
		StandInPlugin plugin = new StandInPlugin();
		pluginLoader.setUp(plugin, new PluginDescriptionFile(name, "1.0-standin", StandInPlugin.class.getName()), new File(baseFolder, "plugins/" + name));
		pluginLoader.enablePlugin(plugin);
		return plugin;
	}

	/** Registers the stand-in economy provider (under the stand-in Vault, loaded if needed). */
	public Economy registerEconomy() {
		StandInEconomy economy = new StandInEconomy();
		servicesManager.register(Economy.class, economy, loadStandInPlugin("Vault"), ServicePriority.Normal);
		return economy;
	}

	// ---- ticking ----

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick();
		}
	}

	/** One tick: due tasks, weather, potion effects, and the tick-rate measure. */
	public void tick() {
		currentTick++;
		scheduler.tick(currentTick);
		for (StandInWorld world : worldList()) {
			world.tickWeather();
			for (LivingEntity entity : world.getLivingEntities()) {
				((StandInLivingEntity) entity).tickPotionEffects();
			}
		}
		long now = System.nanoTime();
		if (lastTickNanos != 0) {
			double seconds = Math.max(1e-9, (now - lastTickNanos) / 1e9);
			double tps = Math.min(20.0, 1.0 / seconds);
			double[] windows = { 60, 300, 900 };
			for (int i = 0; i < recentTps.length; i++) {
				double keep = Math.exp(-seconds / windows[i]);
				recentTps[i] = recentTps[i] * keep + tps * (1 - keep);
			}
		}
		lastTickNanos = now;
	}

	/** Disables every plug-in (last loaded first) and stops the scheduler. */
	public void stop() {
		List<Plugin> plugins = new ArrayList<Plugin>(Arrays.asList(pluginManager.getPlugins()));
		Collections.reverse(plugins);
		for (Plugin plugin : plugins) {
			pluginManager.disablePlugin(plugin);
		}
		scheduler.shutdown();
		System.out.println("[StandIn] Server stopped");
	}

	// ---- worlds ----

	public StandInWorld createWorld(String name) {
		StandInWorld world = new StandInWorld(name);
		worlds.put(name, world);
		return world;
	}

	private List<StandInWorld> worldList() {
		synchronized (worlds) {
			return new ArrayList<StandInWorld>(worlds.values());
		}
	}

	public List<World> getWorlds() {
		return new ArrayList<World>(worldList());
	}

	public StandInWorld getWorld(String name) {
		return worlds.get(name);
	}

	/** Tells the listeners (WorldUnloadEvent) and removes the world; false if cancelled or players are in it. */
	public boolean unloadWorld(String name) {
		// The first world can be unloaded here, unlike CraftBukkit, which refuses to unload the
		// main world.
		StandInWorld world = getWorld(name);
		if (world == null || !world.getPlayers().isEmpty()) {
			return false;
		}
		WorldUnloadEvent event = new WorldUnloadEvent(world);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			return false;
		}
		worlds.remove(name);
		return true;
	}

	// ---- players ----

	/**
	 * Joins a player at a place with the given permissions: an instance of this version's
	 * CraftPlayer when that class exists, else a plain StandInPlayer.
	 */
	public StandInPlayer joinPlayer(String name, String worldName, double x, double y, double z, String... permissions) {
		StandInWorld world = getWorld(worldName);
		if (world == null) {
			throw new IllegalArgumentException("No world " + worldName);
		}
		if (online.containsKey(name.toLowerCase())) {
			throw new IllegalStateException(name + " is already online");
		}
		Location location = new Location(world, x, y, z);
		StandInPlayer player;
		try {
			Class<?> type = Class.forName("org.bukkit.craftbukkit." + getPackageVersion() + ".entity.CraftPlayer");
			player = (StandInPlayer) type.getConstructor(String.class, Location.class).newInstance(name, location);
		} catch (ClassNotFoundException e) {
			player = new StandInPlayer(name, location);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make CraftPlayer: " + e, e);
		}
		for (String permission : permissions) {
			player.addPermission(permission);
		}
		StandInPlayer before = known.get(player.getUniqueId());
		if (before != null) {
			player.setOp(before.isOp());
		}
		player.setOnline(true);
		online.put(name.toLowerCase(), player);
		known.put(player.getUniqueId(), player);
		world.addEntity(player);
		return player;
	}

	/** Tells the listeners (PlayerQuitEvent) and removes the player. */
	public void quitPlayer(String name) {
		StandInPlayer player = online.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		pluginManager.callEvent(new PlayerQuitEvent(player));
		online.remove(name.toLowerCase());
		player.setOnline(false);
		((StandInWorld) player.getWorld()).removeEntity(player);
	}

	public Collection<StandInPlayer> getOnlinePlayers() {
		synchronized (online) {
			return new ArrayList<StandInPlayer>(online.values());
		}
	}

	/**
	 * Lists only players who joined since this server was made, where CraftBukkit also lists those
	 * saved by earlier runs.
	 */
	public OfflinePlayer[] getOfflinePlayers() {
		synchronized (known) {
			return known.values().toArray(new OfflinePlayer[0]);
		}
	}

	/** The online player with that name (ignoring case), else the first whose name starts with it. */
	public StandInPlayer getPlayer(String name) {
		// Takes the first prefix match in join order, where CraftBukkit takes the match whose
		// length is closest to the name.
		StandInPlayer exact = online.get(name.toLowerCase());
		if (exact != null) {
			return exact;
		}
		for (StandInPlayer player : getOnlinePlayers()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	/** The entity with that id in any world, or null. */
	public Entity getEntity(int entityId) {
		for (StandInWorld world : worldList()) {
			for (Entity entity : world.getEntities()) {
				if (entity.getEntityId() == entityId) {
					return entity;
				}
			}
		}
		return null;
	}

	// ---- commands ----

	private PluginCommand findCommand(String label) {
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin instanceof JavaPlugin ? ((JavaPlugin) plugin).getCommand(label) : null;
			if (command != null) {
				return command;
			}
		}
		return null;
	}

	/** Runs a command line (leading slash optional) for the sender; unknown commands are told so. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
		String[] parts = line.split(" ");
		if (parts.length == 0 || parts[0].isEmpty()) {
			return false;
		}
		PluginCommand command = findCommand(parts[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (Throwable e) {
			System.err.println("Unhandled exception executing '" + line + "' in " + command.getPlugin().getName() + ":");
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			return false;
		}
	}

	/** The completer's suggestions for a partly typed line; a trailing space gives an empty last argument. */
	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
		String[] parts = line.split(" ", -1);
		if (parts.length == 1) {
			List<String> labels = new ArrayList<String>();
			for (Plugin plugin : pluginManager.getPlugins()) {
				for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
					if (entry.getKey().toLowerCase().startsWith(parts[0].toLowerCase())) {
						labels.add(entry.getKey());
					}
				}
			}
			return labels;
		}
		PluginCommand command = findCommand(parts[0]);
		if (command == null) {
			return new ArrayList<String>();
		}
		return command.tabComplete(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	// ---- the rest of org.bukkit.Server ----

	public String getVersion() {
		String version = getPackageVersion();
		for (String[] entry : MC_VERSIONS) {
			if (entry[0].equals(version)) {
				version = entry[1];
			}
		}
		return "git-StandIn (MC: " + version + ")";
	}

	public String getServerName() {
		return "Stand-in Server";
	}

	/**
	 * Any size is taken here, unlike Bukkit, which throws unless the size is a multiple of 9.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(owner, InventoryType.CHEST, size, title);
	}

	public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return type == InventoryType.PLAYER ? new StandInPlayerInventory(owner) : new StandInInventory(owner, type, type.getDefaultSize(), title);
	}
}
