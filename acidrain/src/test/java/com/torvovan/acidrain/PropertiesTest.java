/*
 * Serves matching properties on the local port and starts a 1.11 server. It checks that the
 * plug-in stays enabled while the console prints the current version, the newer Free version and
 * the download site.
 */
package com.torvovan.acidrain;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.torvovan.acidrain.util.PluginUtil;

import org.junit.Test;

import standin.StandInServer;

/**
 * Properties that match the plug-in keep it enabled, and a newer version of its type brings the
 * update notice.
 */
public class PropertiesTest {

	@Test
	public void matchingPropertiesWithANewerVersionShowTheUpdateNotice() throws Exception {
		// The Free type lists 1.2.0, which is newer than the 1.1.1 the console is expected to
		// report as current.
		HttpServer properties = LicenseTest.serve("{\"name\": \"AcidRain\", \"author\": \"Torvovan\", \"website\": \"https://example.org/acidrain\", \"types\": {\"Free\": {\"version\": \"1.2.0\"}}}");
		try {
			StandInServer server = Host.start("v1_11_R1", null);
			String console = Host.joined(server.getConsole().getReceived());

			assertTrue(PluginUtil.getPlugin().isEnabled());
			assertTrue(console, console.contains("Current version: 1.1.1") && console.contains("Latest version: 1.2.0") && console.contains("Download: https://example.org/acidrain"));
		} finally {
			properties.stop(0);
		}
	}
}
