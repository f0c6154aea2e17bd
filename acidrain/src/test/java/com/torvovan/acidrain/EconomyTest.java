/*
 * Checks that when Vault is loaded and an economy provider is registered, the plug-in reports
 * Vault as hooked and holds an economy.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvovan.acidrain.hook.EconomyHolder;

import org.junit.Test;

import standin.StandInServer;

/**
 * Vault counts as hooked only with an economy provider.
 */
public class EconomyTest {

	@Test
	public void vaultIsHookedWithAnEconomyProvider() throws Exception {
		StandInServer server = StandInServer.start("v1_11_R1", java.nio.file.Files.createTempDirectory("acidrain").toFile());
		Host.server = server;
		server.loadStandInPlugin("Vault");
		// The economy is registered here, before loadPlugin, because Host.start has no step
		// between loading the other plug-ins and loading this one.
		server.registerEconomy();
		server.loadPlugin();
		server.tick(2);

		assertTrue(Host.joined(server.getConsole().getReceived()).contains("- Vault: hooked"));
		assertNotNull(EconomyHolder.getEconomy());
	}
}
