package com.torvovan.acidrain;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in, as the stand-in host does, for one test class.
 */
public final class Host {

	/**
	 * Each start replaces it, so run and received always act on the last server started.
	 */
	public static StandInServer server;

	/**
	 * The config lines are written to the plug-in's config file before it loads, over the bundled
	 * defaults; the stand-in plug-ins named are loaded first.
	 */
	public static StandInServer start(String version, String config, String... standInPlugins) throws IOException {
		File folder = Files.createTempDirectory("acidrain").toFile();

		if (config != null) {
			File file = new File(folder, "plugins/AcidRain/Configuration/config.yml");
			file.getParentFile().mkdirs();
			// The lines go under a "Configuration:" root, so each key must be indented two spaces.
			Files.write(file.toPath(), ("Configuration:\n" + config).getBytes(StandardCharsets.UTF_8));
		}

		server = StandInServer.start(version, folder);

		for (String name : standInPlugins) {
			// These are loaded before the plug-in so that its hooks find them when it enables.
			server.loadStandInPlugin(name);
		}

		server.loadPlugin();
		server.tick(2);
		return server;
	}

	/**
	 * Runs a command line and returns what the sender was sent by it.
	 */
	public static List<String> run(CommandSender sender, String line) {
		List<String> received = received(sender);
		// Only lines added after this count, so earlier messages to the same sender are left out.
		int before = received.size();

		server.dispatchCommand(sender, line);
		// The slice is copied, so messages sent later do not change the returned list.
		return new ArrayList<String>(received(sender).subList(before, received(sender).size()));
	}

	public static List<String> received(CommandSender sender) {
		// Any sender that is not a StandInPlayer reads the console's list.
		return sender instanceof StandInPlayer ? ((StandInPlayer) sender).getReceivedChat() : server.getConsole().getReceived();
	}

	public static String joined(List<String> lines) {
		return String.join("\n", lines);
	}
}
