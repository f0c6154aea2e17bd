/*
 * Starts one 1.11 server for the class and checks single utilities. These are the command bypass
 * with op rights, argument detection, the used-memory figure, item serialization, and the up and
 * down vectors.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torvovan.acidrain.command2.CommandArgs;
import com.torvovan.acidrain.util.BanChecker;
import com.torvovan.acidrain.util.ItemStackSerializer;
import com.torvovan.acidrain.util.StringUtil;
import com.torvovan.acidrain.util.VectorUtil;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInPlayer;

/**
 * The utilities that commands, items and effects rest on, on the stand-in server.
 */
public class UtilTest {

	private static World world;

	@BeforeClass
	public static void setUp() throws Exception {
		world = Host.start("v1_11_R1", null).getWorld("world");
	}

	@Test
	public void aBypassedCommandThatFailsTakesTheOpRightsBack() {
		// This player throws on every command, so the bypassed call fails after op rights have
		// been granted for it.
		StandInPlayer player = new StandInPlayer("Bob", new Location(world, 0.5, 64, 0.5)) {
			@Override
			public boolean performCommand(String commandLine) {
				throw new IllegalStateException("Unhandled exception executing " + commandLine);
			}
		};
		try {
			StringUtil.performCommand(player, "acidrain reload", true);
			fail();
		} catch (IllegalStateException expected) {
			// The op rights granted for the bypass must be gone even though the command threw.
			assertFalse(player.isOp());
		}
	}

	@Test
	public void aCommandTypedWithoutArgumentsHasNone() {
		// A null sender is accepted here. An empty line counts as no arguments, while a line with
		// words counts as having them.
		assertFalse(CommandArgs.hasArguments(null, ""));
		assertTrue(CommandArgs.hasArguments(null, "status world"));
	}

	@Test
	public void usedMemoryIsTheAllocatedHeapLessTheFree() {
		// Both sides are in megabytes, so used memory can be at most the heap allocated at this
		// moment.
		assertTrue(BanChecker.getUsedMemory() <= Runtime.getRuntime().totalMemory() / (1024 * 1024));
	}

	@Test
	public void anItemWithMetaComesBackFromItsSerializedForm() {
		ItemStack item = new ItemStack(Material.STONE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("Acid Stone");
		item.setItemMeta(meta);

		// Only the display name is compared after the serialize and deserialize round trip.
		assertEquals("Acid Stone", ItemStackSerializer.deserialize(ItemStackSerializer.serialize(item)).getItemMeta().getDisplayName());
	}

	@Test
	public void theUpVectorPointsUpAndTheDownVectorDown() {
		Location place = new Location(world, 0.5, 64, 0.5);
		// The tolerance allows for floating point error in the computed unit vectors.
		assertEquals(1.0, VectorUtil.getUpVector(place).getY(), 1e-9);
		assertEquals(-1.0, VectorUtil.getDownVector(place).getY(), 1e-9);
	}
}
