/*
 * Stand-in for the Minecraft server: the runnable host. It starts the stand-in server, loads the
 * named stand-in plug-ins and the plug-in from plugin.yml, ticks 20 times a second and runs the
 * console's lines: host words that play the players' part, or commands run as the console.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;

public class Main {

	private static final String[] HELP = {
			"join <player> <world> <x> <y> <z> [permission ...]  - a player joins at that place",
			"as <player> <command line>                         - run a command as the player",
			"tab <player> <line>                                - show the tab suggestions for the line",
			"weather <world> storm|clear [ticks]                - set a world's storm (and its duration)",
			"thunder <world> on|off                             - set a world's thunder",
			"biome <world> <BIOME>                              - set the whole world's biome",
			"block <world> <x> <y> <z> <MATERIAL>               - set a block",
			"spawn <world> <ENTITY_TYPE> <x> <y> <z>            - spawn a mob, prints its id",
			"show <player or mob id>                            - health, effects, what a player received",
			"placeholder <player> <text>                        - resolve placeholders in the text",
			"quit <player>                                      - the player leaves",
			"unload <world>                                     - unload a world",
			"op <player>                                        - make the player op",
			"stop                                               - stop the server",
			"anything else is a command run by the console, e.g. acidrain status world" };

	private final StandInServer server;

	private Main(StandInServer server) {
		this.server = server;
	}

	public static void main(String[] args) throws InterruptedException {
		String version = "v1_11_R1";
		int first = 0;
		if (args.length > 0 && args[0].matches("v\\d+_\\d+_R\\d+")) {
			version = args[0];
			first = 1;
		}
		StandInServer server = StandInServer.start(version, new File("").getAbsoluteFile());
		StandInServices services = null;
		try {
			services = StandInServices.start();
		} catch (IOException e) {
			System.out.println("[StandIn] The stand-in services could not start: " + e);
		}
		for (String name : Arrays.copyOfRange(args, first, args.length)) {
			if (name.equalsIgnoreCase("economy")) {
				server.registerEconomy();
				System.out.println("[StandIn] Economy provider registered");
			} else {
				server.loadStandInPlugin(name);
			}
		}
		try {
			server.loadPlugin();
		} catch (Throwable e) {
			String reason = e.toString();
			for (Throwable cause = e; cause != null; cause = cause.getCause()) {
				if (cause instanceof ClassNotFoundException || cause instanceof NoClassDefFoundError) {
					reason = "missing class " + cause.getMessage().replace('/', '.');
				}
			}
			System.out.println("[StandIn] Cannot load the plug-in: " + reason);
		}
		new Main(server).run();
		if (services != null) {
			services.stop();
		}
	}

	private void run() throws InterruptedException {
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(new Runnable() {
			public void run() {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
				try {
					String line;
					while ((line = in.readLine()) != null) {
						lines.add(line);
					}
				} catch (IOException e) {
					System.err.println("Console input failed: " + e);
				}
				lines.add("stop");
			}
		}, "StandIn console");
		reader.setDaemon(true);
		reader.start();
		System.out.println("[StandIn] Ready. Type help for the host words.");
		long next = System.nanoTime();
		boolean running = true;
		while (running) {
			String line;
			while (running && (line = lines.poll()) != null) {
				running = handle(line);
			}
			server.tick();
			next += 50_000_000L;
			long wait = next - System.nanoTime();
			if (wait > 0) {
				Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
			} else {
				next = System.nanoTime();
			}
		}
		server.stop();
	}

	/** Runs one console line; false once the server should stop. */
	private boolean handle(String line) {
		if (line.trim().isEmpty()) {
			return true;
		}
		String[] words = line.trim().split("\\s+");
		String word = words[0].toLowerCase(Locale.ROOT);
		try {
			if (word.equals("stop")) {
				return false;
			} else if (word.equals("help")) {
				for (String text : HELP) {
					System.out.println(text);
				}
			} else if (word.equals("join") && words.length >= 6) {
				StandInPlayer player = server.joinPlayer(words[1], words[2], Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						Double.parseDouble(words[5]), Arrays.copyOfRange(words, 6, words.length));
				System.out.println("[StandIn] " + player.getName() + " joined " + words[2] + " (" + player.getClass().getName() + ")");
			} else if (word.equals("as") && words.length >= 3) {
				server.dispatchCommand(sender(words[1]), rest(line, 2));
			} else if (word.equals("tab") && words.length >= 3) {
				System.out.println("[StandIn] " + server.tabComplete(sender(words[1]), rest(line, 2)));
			} else if (word.equals("weather") && words.length >= 3) {
				StandInWorld world = world(words[1]);
				world.setStorm(words[2].equalsIgnoreCase("storm"));
				if (words.length >= 4) {
					world.setWeatherDuration(Integer.parseInt(words[3]));
				}
				System.out.println("[StandIn] " + world.getName() + ": storm " + world.hasStorm() + ", duration " + world.getWeatherDuration());
			} else if (word.equals("thunder") && words.length >= 3) {
				StandInWorld world = world(words[1]);
				world.setThundering(words[2].equalsIgnoreCase("on"));
				System.out.println("[StandIn] " + world.getName() + ": thundering " + world.isThundering());
			} else if (word.equals("biome") && words.length >= 3) {
				world(words[1]).setWorldBiome(Biome.valueOf(words[2].toUpperCase(Locale.ROOT)));
				System.out.println("[StandIn] " + words[1] + " is now " + words[2].toUpperCase(Locale.ROOT));
			} else if (word.equals("block") && words.length >= 6) {
				Material material = Material.getMaterial(words[5]);
				if (material == null) {
					throw new IllegalArgumentException("No material " + words[5]);
				}
				world(words[1]).getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])).setType(material);
				System.out.println("[StandIn] Block set to " + material);
			} else if (word.equals("spawn") && words.length >= 6) {
				StandInWorld world = world(words[1]);
				Entity entity = world.spawnEntity(new org.bukkit.Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						Double.parseDouble(words[5])), EntityType.valueOf(words[2].toUpperCase(Locale.ROOT)));
				System.out.println("[StandIn] Spawned " + entity.getType() + " with id " + entity.getEntityId());
			} else if (word.equals("show") && words.length >= 2) {
				show(words[1]);
			} else if (word.equals("placeholder") && words.length >= 3) {
				StandInPlayer player = player(words[1]);
				String text = me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player, rest(line, 2));
				System.out.println("[StandIn] " + be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player, text));
			} else if (word.equals("quit") && words.length >= 2) {
				server.quitPlayer(words[1]);
				System.out.println("[StandIn] " + words[1] + " left");
			} else if (word.equals("unload") && words.length >= 2) {
				System.out.println("[StandIn] " + (server.unloadWorld(words[1]) ? "Unloaded " : "Did not unload ") + words[1]);
			} else if (word.equals("op") && words.length >= 2) {
				player(words[1]).setOp(true);
				System.out.println("[StandIn] " + words[1] + " is op");
			} else if (word.matches("join|as|tab|weather|thunder|biome|block|spawn|show|placeholder|quit|unload|op")) {
				System.out.println("[StandIn] Not enough words. Type help for the host words.");
			} else {
				server.dispatchCommand(server.getConsole(), line.trim());
			}
		} catch (RuntimeException e) {
			System.out.println("[StandIn] " + e.getClass().getSimpleName() + ": " + e.getMessage());
		}
		return true;
	}

	/** The line after its first words, as typed (a trailing space stays). */
	private static String rest(String line, int skipWords) {
		return line.replaceFirst("^\\s*(\\S+\\s+){" + skipWords + "}", "");
	}

	private StandInWorld world(String name) {
		StandInWorld world = server.getWorld(name);
		if (world == null) {
			throw new IllegalArgumentException("No world " + name);
		}
		return world;
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name + " online");
		}
		return player;
	}

	private CommandSender sender(String name) {
		return name.equalsIgnoreCase("console") ? server.getConsole() : player(name);
	}

	private void show(String target) {
		Entity entity = target.matches("\\d+") ? server.getEntity(Integer.parseInt(target)) : player(target);
		if (entity == null) {
			throw new IllegalArgumentException("No mob with id " + target + " in any world");
		}
		System.out.println("[StandIn] " + entity.getName() + " #" + entity.getEntityId() + " (" + entity.getType() + ") in "
				+ entity.getWorld().getName() + " at " + entity.getLocation().getX() + " " + entity.getLocation().getY() + " "
				+ entity.getLocation().getZ() + (entity.isDead() ? ", dead" : ""));
		if (entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity) entity;
			System.out.println("  health: " + living.getHealth());
			StringBuilder effects = new StringBuilder();
			for (PotionEffect effect : living.getActivePotionEffects()) {
				effects.append(effects.length() == 0 ? "" : "; ").append(effect);
			}
			System.out.println("  effects: " + (effects.length() == 0 ? "none" : effects));
		}
		if (entity instanceof StandInPlayer) {
			StandInPlayer player = (StandInPlayer) entity;
			System.out.println("  chat: " + player.getReceivedChat());
			System.out.println("  particles: " + player.getReceivedParticles().size() + " " + last(player.getReceivedParticles()));
			System.out.println("  sounds: " + player.getReceivedSounds());
			System.out.println("  titles: " + player.getReceivedTitles());
		}
	}

	private static String last(java.util.List<String> list) {
		synchronized (list) {
			int from = Math.max(0, list.size() - 5);
			return (from > 0 ? "(last 5) " : "") + list.subList(from, list.size());
		}
	}
}
