package com.torvovan.acidrain.metrics;

import com.torvovan.acidrain.util.Chat;
import com.torvovan.acidrain.util.FileManager;
import com.torvovan.acidrain.util.PluginUtil;
import com.torvovan.acidrain.util.TextFormatter;
import com.torvovan.acidrain.util.TextUtil;
import com.torvovan.acidrain.utility.LanguageUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Asks the update service at the data file's "Url_Updater" for the latest version of the plug-in's
 * type, every hour on an asynchronous task, and tells the console once when it is not the current
 * one.
 */
public class Updater {
	
	/**
	 * 20 ticks times 60 times 60 gives 72000 ticks, one hour at full tick rate.
	 */
	private static final long PERIOD = 20L * 60 * 60;
	
	private final Plugin plugin;
	/**
	 * Set once an outdated version is reported, so the console is told only once per Updater.
	 */
	private boolean notified;
	
	public Updater(Plugin plugin) {
		this.plugin = plugin;
	}
	
	public final void start() {
		Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, new Runnable() {
			
			public void run() {
				check();
			}
			
		}, 0L, PERIOD);
	}
	
	/**
	 * The query names the plug-in, its type and its version; the answer is the latest version. An
	 * unanswered query is tried again at the next period.
	 */
	private final void check() {
		String query = "?plugin=" + PluginUtil.getPluginName() + "&type=" + PluginUtil.getLicenseType() + "&version=" + PluginUtil.getCurrentVersion();
		
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(FileManager.openStream(FileManager.toUrl(TextUtil.getText("Url_Updater") + query)), StandardCharsets.UTF_8))) {
			final String latest = reader.readLine();
			
			// Only the first line counts. It is trimmed and compared ignoring case, so " 2.0 "
			// matches "2.0".
			if (!notified && latest != null && !latest.trim().equalsIgnoreCase(PluginUtil.getCurrentVersion())) {
				notified = true;
				
				// The chat message is sent back on the main thread, because check runs on an
				// asynchronous task.
				Bukkit.getScheduler().runTask(plugin, new Runnable() {
					
					public void run() {
						HashMap<String, String> variable = new HashMap<String, String>();
						
						variable.put("current", PluginUtil.getCurrentVersion());
						variable.put("latest", latest.trim());
						Chat.sendMessage(TextFormatter.replaceVariables(variable, LanguageUtil.getPrefix() + LanguageUtil.getText("Updater_Version_Latest")));
					}
					
				});
			}
		} catch (IOException exception) {
			return;
		}
	}
	
}
