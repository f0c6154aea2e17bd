/*
 * Starts one 1.8 server for the whole class and joins an admin player. It then runs the help and
 * about commands and VersionBridge calls, and reads back what that player received.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvovan.acidrain.enums.EquipmentSlot;
import com.torvovan.acidrain.enums.ParticleType;
import com.torvovan.acidrain.enums.SoundEffect;
import com.torvovan.acidrain.nms.VersionBridge;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * The handlers whose code differs before 1.9, on a 1.8 server.
 */
public class LegacyVersionTest {

	/**
	 * Set once in setUp and shared by every test. Each test reads only its own command output or
	 * the newest recorded entry, so test order does not change results.
	 */
	private static StandInPlayer player;
	private static Location place;

	@BeforeClass
	public static void setUp() throws Exception {
		StandInServer server = Host.start("v1_8_R3", null);
		player = server.joinPlayer("Steve", "world", 0.5, 64, 0.5, "acidrain.admin");
		place = new Location(server.getWorld("world"), 1.5, 64, 1.5);
	}

	@Test
	public void helpAndAboutReachTheChat() {
		assertTrue(Host.joined(Host.run(player, "acidrain help 1")).contains("/acidrain start [world] [duration]"));
		assertTrue(Host.joined(Host.run(player, "acidrain about")).contains("Author: Torvovan"));
	}

	@Test
	public void soundsUseTheLegacyNames() {
		VersionBridge.playSound(player, place, SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
		// The expected string is the 1.8 name of the experience orb pickup sound, followed by the
		// coordinates of place.
		assertEquals("random.orb 1.5 64.0 1.5", player.getReceivedSounds().get(player.getReceivedSounds().size() - 1));
	}

	@Test
	public void particlesAndEnchantmentsOfTheVersion() {
		VersionBridge.sendParticle(player, ParticleType.DRIP_WATER, place, 3);
		assertEquals("DRIP_WATER 3 1.5 64.0 1.5", player.getReceivedParticles().get(player.getReceivedParticles().size() - 1));
		// Mending is not an enchantment on a 1.8 server, so the lookup is expected to return null.
		assertNull(VersionBridge.getEnchantment("mending"));
	}

	@Test
	public void theLegacyEquipmentHasNoOffHand() {
		ItemStack item = new ItemStack(Material.STONE);
		VersionBridge.setEquipment(player, item, EquipmentSlot.MAINHAND);
		assertEquals(item, VersionBridge.getEquipment(player, EquipmentSlot.MAINHAND));
		// A 1.8 player has no off hand, so reading that slot is expected to give null rather than
		// an item.
		assertNull(VersionBridge.getEquipment(player, EquipmentSlot.OFFHAND));
	}
}
