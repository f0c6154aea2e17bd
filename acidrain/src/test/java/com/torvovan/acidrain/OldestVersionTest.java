/*
 * Starts a 1.7 server, runs the about command as an admin player, and sends one particle. It
 * checks the chat line and the particle name the player receives.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.nms.VersionBridge;

import org.bukkit.Location;
import org.junit.Test;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * The 1.7 handlers: the top-level chat serializer and the legacy particle names.
 */
public class OldestVersionTest {

	@Test
	public void chatAndParticlesOnA17Server() throws Exception {
		StandInServer server = Host.start("v1_7_R2", null);
		StandInPlayer player = server.joinPlayer("Steve", "world", 0.5, 64, 0.5, "acidrain.admin");

		assertTrue(Host.joined(Host.run(player, "acidrain about")).contains("Plugin: AcidRain"));

		VersionBridge.sendParticle(player, ParticleType.VILLAGER_HAPPY, new Location(server.getWorld("world"), 1.5, 70, 1.5));
		// The legacy name replaces the enum name. The count of 1 comes from the overload that
		// takes no count argument.
		assertEquals("happyVillager 1 1.5 70.0 1.5", player.getReceivedParticles().get(0));
	}
}
