/*
 * Starts a server with world_nether blocked and random rain off, then drives the three API
 * managers in turn: biome values, acid rain per world, and acid drops.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.torvovan.acidrain.main.AcidRainAPI;
import api.torvovan.acidrain.manager.game.AcidDropManagerAPI;
import api.torvovan.acidrain.manager.game.BiomeRainManagerAPI;
import api.torvovan.acidrain.manager.game.WorldRainManagerAPI;

import com.torvovan.acidrain.enums.ParticleType;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.junit.Test;

import standin.StandInServer;

/**
 * Another plug-in's use of the public API: acid rain in a world, biome settings and drops.
 */
public class ApiTest {

	@Test
	public void anotherPluginControlsAcidRainThroughTheApi() throws Exception {
		StandInServer server = Host.start("v1_11_R1", "  General:\n    Blocked_Worlds: [world_nether]\n  Acid_Rain:\n    Chance_Rain: 0.0\n    Chance_Acid_Rain: 0.0\n");
		World world = server.getWorld("world");
		World nether = server.getWorld("world_nether");

		WorldRainManagerAPI worlds = AcidRainAPI.getInstance().getGameManagerAPI().getWorldRainManagerAPI();
		BiomeRainManagerAPI biomes = AcidRainAPI.getInstance().getGameManagerAPI().getBiomeRainManagerAPI();
		AcidDropManagerAPI drops = AcidRainAPI.getInstance().getGameManagerAPI().getAcidDropManagerAPI();

		// SWAMPLAND and DESERT take their values from the rain file; OCEAN has no entry there and
		// falls back to a damage of 1.0 and a radius of 1.5.
		assertEquals(2.0, biomes.getDamage(Biome.SWAMPLAND), 0.0);
		assertEquals(2, biomes.getPotions(Biome.SWAMPLAND).size());
		assertEquals(ParticleType.DRIP_LAVA, biomes.getDropletParticle(Biome.DESERT));
		assertFalse(biomes.hasBiomeRainProperties(Biome.OCEAN));
		assertEquals(1.0, biomes.getDamage(Biome.OCEAN), 0.0);
		assertEquals(1.5, biomes.getRadius(Biome.OCEAN), 0.0);

		// With no acid rain running yet, the drop is refused and the list stays empty.
		drops.addNewAcidDrop(new Location(world, 0.5, 80, 0.5), 5);
		assertTrue(drops.getAcidDrops().isEmpty());

		worlds.setAcidRain(world, 60000);
		// The false argument starts acid rain in the nether without a storm, as the next asserts
		// show.
		worlds.setAcidRain(nether, 60000, false);
		assertTrue(worlds.isWorldRuined(world) && world.hasStorm());
		assertTrue(worlds.isWorldRuined(nether) && !nether.hasStorm());

		drops.addNewAcidDrop(new Location(world, 0.5, 80, 0.5), 5);
		// The nether drop is refused even though that world is marked ruined; only the forced add
		// on the next call gets it in, bringing the count to two.
		drops.addNewAcidDrop(new Location(nether, 0.5, 80, 0.5), 5);
		assertEquals(1, drops.getAcidDrops().size());
		drops.addNewAcidDrop(new Location(nether, 0.5, 80, 0.5), 5, true);
		assertEquals(2, drops.getAcidDrops().size());

		drops.clearAcidDrop();
		assertTrue(drops.getAcidDrops().isEmpty());

		worlds.removeAcidRain(world);
		assertFalse(worlds.isWorldRuined(world));
	}
}
