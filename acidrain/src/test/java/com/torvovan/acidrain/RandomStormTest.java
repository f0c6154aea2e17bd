/*
 * Starts a 1.11 server that triggers storms with chance 1 and checks which worlds got one. It then
 * rewrites the chance to 0 on disk, reloads, and checks that no new storm appears.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import standin.StandInServer;

/**
 * Every Period_Trigger_Rain ticks each world that is not blocked starts a storm with the chance
 * Chance_Rain.
 */
public class RandomStormTest {

	@Test
	public void stormsStartWithTheConfiguredChanceOutsideBlockedWorlds() throws Exception {
		// With a Period_Trigger_Rain of 5, the 10 ticks below cover two trigger periods.
		StandInServer server = Host.start("v1_11_R1", "  General:\n    Blocked_Worlds: [world_nether]\n  Acid_Rain:\n    Chance_Rain: 1.0\n    Chance_Acid_Rain: 0.0\n    Period_Trigger_Rain: 5\n");
		server.tick(10);

		assertTrue(server.getWorld("world").hasStorm());
		assertFalse(server.getWorld("world_nether").hasStorm());

		File config = new File(server.getBaseFolder(), "plugins/AcidRain/Configuration/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		Files.write(config.toPath(), text.replace("Chance_Rain: 1.0", "Chance_Rain: 0.0").getBytes(StandardCharsets.UTF_8));
		Host.run(server.getConsole(), "acidrain reload");
		// Clears the storm left from the first half, so any storm after this could only come from
		// the reloaded chance.
		server.getWorld("world").setStorm(false);
		server.tick(10);

		assertFalse(server.getWorld("world").hasStorm());
	}
}
