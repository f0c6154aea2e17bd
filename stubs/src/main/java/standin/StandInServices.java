/*
 * Stand-in for the outside services a plug-in talks to (properties, metrics, updater), answering on
 * this machine only: a properties request is always refused, a metrics report is taken, and an
 * update query is told that the version it names is the latest one known.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StandInServices {

	public static final int PORT = 28417;

	private final HttpServer server;

	private StandInServices(HttpServer server) {
		this.server = server;
	}

	public static StandInServices start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		server.createContext("/", StandInServices::answer);
		server.start();
		return new StandInServices(server);
	}

	public void stop() {
		server.stop(0);
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		exchange.getRequestBody().close();
		if (path.endsWith("/metrics")) {
			reply(exchange, 200, "OK");
		} else if (path.endsWith("/updater")) {
			reply(exchange, 200, parameter(query, "version"));
		} else {
			reply(exchange, 403, "Refused");
		}
	}

	private static String parameter(String query, String name) {
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return pair.substring(name.length() + 1);
				}
			}
		}
		return "";
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream output = exchange.getResponseBody()) {
			output.write(bytes);
		}
	}
}
