/*
 * Starts one server for the whole class and checks acid drops in two ways: a console command that
 * begins acid rain around a player, and a single drop added through the public API beside a mob
 * and a player.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.torvovan.acidrain.main.AcidRainAPI;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffectType;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

/**
 * Acid drops fall, splash with particles and a sound for the players near, and hurt mobs within
 * the splash radius but not players.
 */
public class AcidDropTest {

	private static StandInServer server;
	private static StandInWorld world;

	@BeforeClass
	public static void setUp() throws Exception {
		// The YAML sets both rain chances to 0.0 and a large Period_Rain_Effect, so weather
		// changes only when a test asks for it.
		server = Host.start("v1_11_R1", "  Acid_Rain:\n    Chance_Rain: 0.0\n    Chance_Acid_Rain: 0.0\n    Period_Rain_Effect: 100000\n");
		world = server.getWorld("world");
	}

	@Test
	public void dropsFallAroundPlayersInAcidRain() {
		StandInPlayer player = server.joinPlayer("Steve", "world", 0.5, 64, 0.5);
		Host.run(server.getConsole(), "acidrain start world 60");
		server.tick(60);

		assertTrue(String.join(",", player.getReceivedParticles()).contains("VILLAGER_HAPPY 1"));
		assertTrue(String.join(",", player.getReceivedParticles()).contains("SLIME"));
		assertTrue(String.join(",", player.getReceivedSounds()).contains("block.waterlily.place"));
		// The server is static and shared, so the rain is stopped here to keep it out of the other
		// test.
		Host.run(server.getConsole(), "acidrain stop world");
	}

	@Test
	public void aSplashHurtsMobsButNotPlayers() {
		StandInPlayer player = server.joinPlayer("Alex", "world", 40.5, 64, 40.5);
		LivingEntity zombie = (LivingEntity) world.spawnEntity(new Location(world, 41.0, 64, 40.5), EntityType.ZOMBIE);

		// The drop starts four blocks above the player; the true argument lets it in even though
		// no acid rain is running now.
		AcidRainAPI.getInstance().getGameManagerAPI().getAcidDropManagerAPI().addNewAcidDrop(new Location(world, 40.5, 68, 40.5), 0, true);
		server.tick(20);

		// 19.0 is one point below the usual 20; the player standing at the same spot keeps full
		// health.
		assertEquals(19.0, zombie.getHealth(), 0.0);
		assertTrue(zombie.hasPotionEffect(PotionEffectType.POISON));
		assertEquals(20.0, player.getHealth(), 0.0);
		assertTrue(String.join(",", player.getReceivedParticles()).contains("SLIME"));
	}
}
