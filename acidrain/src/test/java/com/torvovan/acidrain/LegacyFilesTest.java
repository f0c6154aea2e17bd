/*
 * Builds an old data folder by hand before starting a 1.11 server. It then checks where the files
 * end up and what the config and biome managers read from them.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.game.BiomeRainManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.block.Biome;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

import standin.StandInServer;

/**
 * A server with the old layout: a flat config.yml and a rain.yml in the data folder are moved to
 * the new paths and read, flat keys over sectioned ones, and rain entries fall back to defaults.
 */
public class LegacyFilesTest {

	@Test
	public void oldFilesAreMovedAndRead() throws Exception {
		File folder = Files.createTempDirectory("acidrain").toFile();
		// This file holds both a flat Chance_Rain of 0.7 and a sectioned one of 0.2, so the
		// expected 0.7 shows which one wins. The Default_Splash values are what the DESERT entry
		// is expected to inherit.
		write(new File(folder, "plugins/AcidRain/config.yml"), "Configuration:\n  Acid_Rain:\n    Chance_Rain: 0.2\nChance_Rain: 0.7\nDefault_Splash_Particle: DRIP_WATER\nDefault_Splash_Radius: 3.0\n");
		// DESERT lists an unknown potion beside HUNGER, and ATLANTIS is not a Biome constant, so
		// the counts of one biome and one potion expect both to be dropped.
		write(new File(folder, "plugins/AcidRain/rain.yml"), "Biomes:\n  DESERT:\n    Damage: 3.0\n    Potions:\n      NO_SUCH_POTION:\n        Grade: 2\n      HUNGER:\n        Grade: 2\n  ATLANTIS:\n    Damage: 9.0\n");

		StandInServer server = StandInServer.start("v1_11_R1", folder);
		Host.server = server;
		server.loadPlugin();
		server.tick(2);

		assertFalse(new File(folder, "plugins/AcidRain/config.yml").exists());
		assertTrue(new File(folder, "plugins/AcidRain/Configuration/rain.yml").exists());

		ConfigManager config = ConfigManager.getInstance();
		assertEquals(0.7, config.getAcidRainChanceRain(), 0.0);
		// Neither old file sets Period_Rain_Effect, so 40 is the value expected when the key is
		// absent.
		assertEquals(40, config.getAcidRainPeriodRainEffect());

		BiomeRainManager biomes = JavaPlugin.getPlugin(AcidRainPlugin.class).getGameManager().getBiomeRainManager();
		assertEquals(1, biomes.getBiomes().size());
		assertEquals(3.0, biomes.getDamage(Biome.DESERT), 0.0);
		assertEquals(3.0, biomes.getRadius(Biome.DESERT), 0.0);
		assertEquals(ParticleType.DRIP_WATER, biomes.getSplashParticle(Biome.DESERT));
		assertEquals(1, biomes.getPotions(Biome.DESERT).size());
		// HUNGER gives only a Grade, so a duration of 10 is what a potion is expected to get
		// without one.
		assertEquals(10, biomes.getPotions(Biome.DESERT).get(0).getDuration());
	}

	private static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
