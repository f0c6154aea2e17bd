/*
 * Starts the local services and one 1.11 server with PlaceholderAPI, MVdWPlaceholderAPI and Vault
 * loaded, shared by both tests. It then reads the console report and resolves placeholders through
 * each placeholder plug-in.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvovan.acidrain.util.PluginUtil;

import org.bukkit.World;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInServices;

/**
 * A start with the stand-in services and placeholder plug-ins: the hook report, metrics, no update
 * notice, the refused properties keeping the plug-in enabled, and the placeholders served.
 */
public class StartupTest {

	private static StandInServices services;
	private static StandInServer server;

	@BeforeClass
	public static void setUp() throws Exception {
		// The services start before the server so that the plug-in's start-up requests reach them.
		services = StandInServices.start();
		// Vault is loaded but no economy is registered, so the report is expected to show Vault as
		// not hooked. Both chances are zero, so no storm begins on its own.
		server = Host.start("v1_11_R1", "  Acid_Rain:\n    Chance_Rain: 0.0\n    Chance_Acid_Rain: 0.0\n", "PlaceholderAPI", "MVdWPlaceholderAPI", "Vault");
		server.tick(5);
	}

	@AfterClass
	public static void tearDown() {
		services.stop();
	}

	@Test
	public void theConsoleShowsTheHookReportAndMetrics() {
		String console = Host.joined(server.getConsole().getReceived());

		assertTrue(console, console.contains("AcidRain Hooks") && console.contains("- PlaceholderAPI: hooked") && console.contains("- MVdWPlaceholderAPI: hooked"));
		assertTrue(console, console.contains("- Vault: not hooked"));
		assertTrue(console, console.contains("Metrics started."));
		// No update notice is expected while these services answer.
		assertFalse(console, console.contains("Latest version"));
		assertTrue(PluginUtil.getPlugin().isEnabled());
	}

	@Test
	public void placeholdersAreServedThroughBothPlaceholderPlugins() {
		StandInPlayer player = server.joinPlayer("Steve", "world", 0.5, 64, 0.5);
		World world = server.getWorld("world");

		// Before any rain, the player reads not acid, a damage of 1.0 and the player's world name.
		assertEquals("false 1.0 world", me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player, "%acidrain_is_acid% %acidrain_damage% %acidrain_world%"));
		Host.run(server.getConsole(), "acidrain start world 60");
		// After the start command, the same player reads acid and the biome name of the world.
		assertEquals("true Plains", be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player, "{acidrain_is_acid} {acidrain_biome}"));
		// An unknown placeholder is expected back exactly as written.
		assertEquals("%acidrain_unknown%", me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player, "%acidrain_unknown%"));
		assertTrue(world.hasStorm());
	}
}
