/*
 * Starts a swamp world with one player in the open and one under a stone block, then begins acid
 * rain by command. It compares each player's health and potions during the rain and after its
 * duration ends.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvovan.acidrain.util.biome.BiomeRainControl;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

/**
 * Acid rain hurts players under the open sky with their biome's damage and potions, every
 * Period_Rain_Effect ticks, until its duration runs out.
 */
public class RainEffectTest {

	@Test
	public void exposedPlayersAreHurtUntilTheAcidRainRunsOut() throws Exception {
		// Both chances are zero, so only the command starts rain. The effect period of 10 matches
		// the ticks run below, and particles are turned off.
		StandInServer server = Host.start("v1_11_R1", "  Acid_Rain:\n    Chance_Rain: 0.0\n    Chance_Acid_Rain: 0.0\n    Period_Rain_Effect: 10\n    Enable_Particle: false\n");
		StandInWorld world = server.getWorld("world");
		world.setWorldBiome(Biome.SWAMPLAND);

		StandInPlayer exposed = server.joinPlayer("Steve", "world", 0.5, 64, 0.5);
		StandInPlayer roofed = server.joinPlayer("Alex", "world", 20.5, 64, 20.5);
		world.getBlockAt(20, 67, 20).setType(Material.STONE);

		Host.run(server.getConsole(), "acidrain start world 1");
		server.tick(10);

		// One effect period took 2 health from the starting 20.
		assertEquals(18.0, exposed.getHealth(), 0.0);
		assertTrue(exposed.hasPotionEffect(PotionEffectType.POISON) && exposed.hasPotionEffect(PotionEffectType.SLOW));
		for (PotionEffect effect : exposed.getActivePotionEffects()) {
			// Poison is expected at amplifier 1, and every other effect at amplifier 0.
			assertEquals(effect.toString(), effect.getType() == PotionEffectType.POISON ? 1 : 0, effect.getAmplifier());
		}
		assertEquals(20.0, roofed.getHealth(), 0.0);
		assertFalse(roofed.hasPotionEffect(PotionEffectType.POISON));

		// The command set a duration of 1, and it only lapses after a real sleep of more than a
		// second, so the duration is measured by the clock rather than by ticks.
		Thread.sleep(1100);
		server.tick(10);

		assertFalse(BiomeRainControl.isRaining(world));
		assertTrue(roofed.getReceivedChat().contains("[AcidRain] The acid rain has stopped."));
		double health = exposed.getHealth();
		// These twenty ticks span two effect periods, so health must not drop once the rain has
		// stopped.
		server.tick(20);
		assertEquals(health, exposed.getHealth(), 0.0);
	}
}
