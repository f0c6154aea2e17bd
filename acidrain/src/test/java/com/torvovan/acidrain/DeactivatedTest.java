/*
 * Serves properties with activated set to false, starts a 1.11 server, and checks three things:
 * the console shows the deactivation notice, the plug-in is disabled, and the about command still
 * answers with a disabled notice.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.torvovan.acidrain.util.PluginUtil;

import org.junit.Test;

import standin.StandInServer;

/**
 * Deactivated properties disable the plug-in at start, before its command is registered.
 */
public class DeactivatedTest {

	@Test
	public void aDeactivatedPluginIsDisabled() throws Exception {
		HttpServer properties = LicenseTest.serve("{\"activated\": false}");
		try {
			StandInServer server = Host.start("v1_11_R1", null);

			assertTrue(server.getConsole().getReceived().contains("[AcidRain] This plug-in has been deactivated."));
			assertFalse(PluginUtil.getPlugin().isEnabled());
			assertTrue(Host.joined(Host.run(server.getConsole(), "acidrain about")).contains("AcidRain is disabled"));
		} finally {
			// Frees the fixed properties port so that the next test serving on it can bind it
			// again.
			properties.stop(0);
		}
	}
}
