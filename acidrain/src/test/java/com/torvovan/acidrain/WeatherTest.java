/*
 * Starts a 1.11 server where every storm turns acid, then drives storms on two worlds and unloads
 * one. It then sets the chance to zero on disk and reloads, checking that a new storm stays plain.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvovan.acidrain.util.biome.BiomeRainControl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.World;
import org.junit.Test;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * A storm turns into acid rain with Chance_Acid_Rain, and its end ends the acid rain; a world's
 * unload drops its acid rain.
 */
public class WeatherTest {

	@Test
	public void stormsTurnAcidWithTheConfiguredChance() throws Exception {
		// Chance_Rain is zero, so the plug-in starts no storm of its own; only the setStorm calls
		// below start storms.
		StandInServer server = Host.start("v1_11_R1", "  Acid_Rain:\n    Chance_Rain: 0.0\n    Chance_Acid_Rain: 1.0\n");
		StandInPlayer player = server.joinPlayer("Steve", "world", 0.5, 64, 0.5);
		World world = server.getWorld("world");

		world.setStorm(true);
		// The acid state is expected right after setStorm, with no ticks run in between.
		assertTrue(BiomeRainControl.isRaining(world));
		assertTrue(player.getReceivedChat().contains("[AcidRain] Acid rain is falling! Find a roof."));

		world.setStorm(false);
		assertFalse(BiomeRainControl.isRaining(world));
		assertTrue(player.getReceivedChat().contains("[AcidRain] The acid rain has stopped."));

		World nether = server.getWorld("world_nether");
		nether.setStorm(true);
		assertTrue(BiomeRainControl.isRaining(nether));
		server.unloadWorld("world_nether");
		// The World object is still held after the unload, so this shows the acid state was
		// dropped for it.
		assertFalse(BiomeRainControl.isRaining(nether));

		File config = new File(server.getBaseFolder(), "plugins/AcidRain/Configuration/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		Files.write(config.toPath(), text.replace("Chance_Acid_Rain: 1.0", "Chance_Acid_Rain: 0.0").getBytes(StandardCharsets.UTF_8));
		Host.run(server.getConsole(), "acidrain reload");

		world.setStorm(true);
		// The reload read the rewritten file, so this storm is expected to stay plain.
		assertFalse(BiomeRainControl.isRaining(world));
	}
}
