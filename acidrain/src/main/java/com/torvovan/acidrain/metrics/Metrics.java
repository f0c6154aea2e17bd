package com.torvovan.acidrain.metrics;

import com.torvovan.acidrain.util.BanChecker;
import com.torvovan.acidrain.util.FileManager;
import com.torvovan.acidrain.util.TextUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.json.simple.JSONObject;

/**
 * Reports the plug-in and the server to the metrics service at the data file's "Url_Metrics",
 * every half hour on an asynchronous task.
 */
public class Metrics {
	
	/**
	 * In ticks: 20 a second times 60 times 30 gives 36000, half an hour at full tick rate.
	 */
	private static final long PERIOD = 20L * 60 * 30;
	
	private final Plugin plugin;
	private final URL url;
	
	/**
	 * Throws when the address is not a valid URL.
	 */
	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
		// Resolved once here, so a bad address fails construction rather than each report.
		this.url = FileManager.toUrl(TextUtil.getText("Url_Metrics"));
	}
	
	public final void start() {
		// Delay 0 sends the first report at once, then one every PERIOD ticks.
		Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, new Runnable() {
			
			public void run() {
				post();
			}
			
		}, 0L, PERIOD);
	}
	
	/**
	 * A report that can't be sent is dropped; the next one is sent at the next period.
	 */
	@SuppressWarnings("unchecked")
	private final void post() {
		JSONObject report = new JSONObject();
		
		report.put("plugin", plugin.getDescription().getName());
		report.put("version", plugin.getDescription().getVersion());
		report.put("server", BanChecker.getVersion());
		report.put("players", Bukkit.getOnlinePlayers().size());
		report.put("tps", BanChecker.getTps());
		
		try {
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			
			try (OutputStream output = connection.getOutputStream()) {
				output.write(report.toJSONString().getBytes(StandardCharsets.UTF_8));
			}
			
			// Reading the response code waits for the server's answer. The code itself is not
			// used, and the connection is closed after.
			connection.getResponseCode();
			connection.disconnect();
		} catch (IOException exception) {
			return;
		}
	}
	
}
