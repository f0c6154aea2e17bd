package com.torvovan.acidrain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.torvovan.acidrain.util.BanChecker;
import com.torvovan.acidrain.util.PluginUtil;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import standin.StandInServer;
import standin.StandInServices;

/**
 * Properties served on this machine are checked at start: a banned server address disables the
 * plug-in with the ban's messages. (The deactivated case is DeactivatedTest.)
 */
public class LicenseTest {

	@Test
	public void aBannedServerIsDisabledWithItsMessages() throws Exception {
		// The ban lists BanChecker.getIP() itself, so it matches whatever address the check sees.
		// The &c colour code is gone from the console line.
		HttpServer properties = serve("{\"name\": \"AcidRain\", \"banned\": {\"Resold copy\": {\"messages\": [\"&cThis server is banned.\"], \"servers\": [\"" + BanChecker.getIP() + "\"]}}}");
		try {
			StandInServer server = Host.start("v1_11_R1", null);

			assertTrue(server.getConsole().getReceived().contains("This server is banned."));
			assertFalse(PluginUtil.getPlugin().isEnabled());
		} finally {
			properties.stop(0);
		}
	}

	/**
	 * Answers every request on the properties address with the given JSON.
	 */
	static HttpServer serve(String json) throws Exception {
		// Bound on loopback at StandInServices.PORT, the address properties are read from in these
		// tests. Only one server can hold the port, so every caller stops it in finally.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), StandInServices.PORT), 0);
		server.createContext("/", exchange -> {
			byte[] body = json.getBytes(StandardCharsets.UTF_8);
			// The length is given up front, so the body goes out with a fixed length.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream output = exchange.getResponseBody()) {
				output.write(body);
			}
		});
		server.start();
		return server;
	}
}
