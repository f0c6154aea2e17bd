/*
 * Runs the /acidrain subcommands as the console, as a player holding acidrain.admin and as one
 * with no permissions, all on one server started for the class. It checks the exact reply lines,
 * broadcast chat, weather changes, a reload from an edited rain file and tab completion.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvovan.acidrain.util.biome.BiomeRainControl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * The /acidrain command as the console and as players, on the stand-in server.
 */
public class CommandTest {

	private static StandInServer server;
	private static CommandSender console;
	private static StandInPlayer admin;
	private static StandInPlayer guest;
	private static World world;

	@BeforeClass
	public static void setUp() throws Exception {
		// The asserts that the world has no storm rely on rain not starting by chance.
		server = Host.start("v1_11_R1", "  Acid_Rain:\n    Chance_Rain: 0.0\n    Chance_Acid_Rain: 0.0\n");
		console = server.getConsole();
		admin = server.joinPlayer("Steve", "world", 0.5, 64, 0.5, "acidrain.admin");
		guest = server.joinPlayer("Alex", "world", 5.5, 64, 5.5);
		world = server.getWorld("world");
	}

	@Test
	public void helpIsPagedForPlayersAndOneBlockForTheConsole() {
		// Without a page number the command answers with its usage line first.
		assertEquals("/acidrain help [page] [?]", Host.run(console, "acidrain help").get(0));

		String page1 = Host.joined(Host.run(admin, "acidrain help 1"));
		assertTrue(page1, page1.contains("AcidRain Help [1/2]") && page1.contains("/acidrain status [world] [?]") && page1.contains("/acidrain stop [world]"));
		// A player's page 1 ends before about, which is on page 2; the console instead gets every
		// entry and the about block in one reply.
		assertFalse(page1, page1.contains("/acidrain about"));

		// h is accepted in place of help.
		String page2 = Host.joined(Host.run(admin, "acidrain h 2"));
		assertTrue(page2, page2.contains("[2/2]") && page2.contains("/acidrain about") && page2.contains("/acidrain reload"));

		String block = Host.joined(Host.run(console, "acidrain help 1"));
		assertTrue(block, block.contains("About this plugin") && block.contains("Author : Torvovan") && block.contains("/acidrain detail <biome> [?]") && block.contains("/acidrain reload"));
	}

	@Test
	public void statusShowsTheWorldOrSaysWhatIsWrong() {
		assertEquals("/acidrain status [world] [?]", Host.run(console, "acidrain status").get(0));
		assertEquals("[AcidRain] The world nowhere does not exist.", Host.run(console, "acidrain status nowhere").get(0));
		assertEquals("[AcidRain] It is not raining in world_nether.", Host.run(console, "acidrain status world_nether").get(0));

		World nether = server.getWorld("world_nether");
		// The storm is set by hand so status has rain to report; 1200 ticks at 50 ms each is 60000
		// ms, shown as 1m 0s. It is cleared right away, before the asserts, so a failure leaves no
		// rain behind.
		nether.setStorm(true);
		nether.setWeatherDuration(1200);
		String status = Host.joined(Host.run(console, "acidrain status world_nether"));
		nether.setStorm(false);

		assertTrue(status, status.contains("World: world_nether") && status.contains("Rain duration: 1m 0s") && status.contains("Acid rain: false") && status.contains("Thundering: false"));
	}

	@Test
	public void detailShowsTheBiomeFromTheRainFile() {
		String detail = Host.joined(Host.run(admin, "acidrain detail swampland"));
		// The biome name is shown capitalised, and grades 2 and 1 appear as II and I.
		assertTrue(detail, detail.contains("Biome: Swampland") && detail.contains("Damage: 2.0") && detail.contains("- Poison II") && detail.contains("- Slow I"));

		assertEquals("/acidrain detail <biome> [?]", Host.run(console, "acidrain detail").get(0));
		assertEquals("[AcidRain] The biome lava_lake does not exist.", Host.run(console, "acidrain detail lava_lake").get(0));
	}

	@Test
	public void startAndStopAcidRainInAWorld() {
		// A length that is not a number is refused before any weather changes, as the next line
		// checks.
		assertEquals("[AcidRain] That value is not a number.", Host.run(console, "acidrain start world soon").get(0));
		assertFalse(world.hasStorm());

		assertEquals("[AcidRain] Acid rain started in world for 30s.", Host.run(console, "acidrain start world 30").get(0));
		assertTrue(world.hasStorm() && BiomeRainControl.isRaining(world));
		// The guest gets the broadcast even without any permission.
		assertTrue(guest.getReceivedChat().contains("[AcidRain] Acid rain is falling! Find a roof."));

		// With no world named, stop acts on world, where the admin stands.
		assertEquals("[AcidRain] Acid rain stopped in world.", Host.run(admin, "acidrain stop").get(0));
		assertFalse(world.hasStorm() || BiomeRainControl.isRaining(world));
		assertTrue(guest.getReceivedChat().contains("[AcidRain] The acid rain has stopped."));

		// A second stop finds nothing to end and says so.
		assertEquals("[AcidRain] There is no acid rain in world.", Host.run(console, "acidrain stop world").get(0));
	}

	@Test
	public void aboutAndReload() throws Exception {
		String about = Host.joined(Host.run(admin, "acidrain about"));
		assertTrue(about, about.contains("Plugin: AcidRain") && about.contains("Type: Free") && about.contains("Version: 1.1.1") && about.contains("Author: Torvovan"));

		File rain = new File(server.getBaseFolder(), "plugins/AcidRain/Configuration/rain.yml");
		String text = new String(Files.readAllBytes(rain.toPath()), StandardCharsets.UTF_8);
		// Forest damage goes from 1.0 to 4.5 on disk; the detail after the reload must show 4.5,
		// which proves the reload reads the file again.
		Files.write(rain.toPath(), text.replace("  FOREST:\n    Damage: 1.0", "  FOREST:\n    Damage: 4.5").getBytes(StandardCharsets.UTF_8));

		assertEquals("[AcidRain] Language, config and rain file reloaded.", Host.run(console, "acidrain reload").get(0));
		assertTrue(Host.joined(Host.run(console, "acidrain detail forest")).contains("Damage: 4.5"));
	}

	@Test
	public void aPlayerWithoutPermissionIsRefused() {
		// Every subcommand the guest tries must be refused with the same line, and none may start
		// a storm.
		for (String line : new String[] { "help 1", "status", "detail plains", "start", "stop", "about", "reload" }) {
			assertEquals(line, "[AcidRain] You do not have permission to do that.", Host.run(guest, "acidrain " + line).get(0));
		}
		assertFalse(world.hasStorm());
	}

	@Test
	public void tabCompletionFollowsPermissions() {
		// Suggestions follow permissions: the admin sees all seven subcommands, the guest none.
		assertEquals(Arrays.asList("Help", "Status", "Detail", "Start", "Stop", "About", "Reload"), server.tabComplete(admin, "acidrain "));
		assertTrue(server.tabComplete(guest, "acidrain ").isEmpty());

		StandInPlayer viewer = server.joinPlayer("Bob", "world", 9.5, 64, 9.5, "acidrain.command.status");
		// A player holding only acidrain.command.status is offered just Status, world names after
		// it, and nothing for detail.
		assertEquals(Arrays.asList("Status"), server.tabComplete(viewer, "acidrain "));
		assertEquals(Arrays.asList("world", "world_nether"), server.tabComplete(viewer, "acidrain status "));
		assertTrue(server.tabComplete(viewer, "acidrain detail ").isEmpty());

		List<String> biomes = server.tabComplete(admin, "acidrain detail ");
		assertTrue(String.valueOf(biomes), biomes.contains("PLAINS") && biomes.contains("DESERT"));
	}
}
