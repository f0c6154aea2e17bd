/*
 * Creates and starts Metrics and Updater for the plug-in, then reports success or failure through
 * chat when ConfigManager's metrics-message flag is set. Only an IOException leads to the failure
 * message; any other exception leaves this method.
 */
package com.torvovan.acidrain.settings;

import com.torvovan.acidrain.metrics.Metrics;
import com.torvovan.acidrain.metrics.Updater;
import com.torvovan.acidrain.util.Chat;
import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.util.PluginUtil;
import com.torvovan.acidrain.utility.LanguageUtil;

import java.io.IOException;

public class StatsLauncher {
	
	public static final void setup() {
		
		try {
			Metrics mcStats = new Metrics(PluginUtil.getPlugin());
			Updater mcUpdate = new Updater(PluginUtil.getPlugin());
			// If Metrics fails to start, the Updater has been created but is never started.
			mcStats.start();
			mcUpdate.start();
			
			if (ConfigManager.getInstance().isMetricsMessage()) {
				sendMetricsStatus(true);
			}
			
		} catch (IOException e1) {
			if (ConfigManager.getInstance().isMetricsMessage()) {
				sendMetricsStatus(false);
			} 
		}
	}
	
	private static final void sendMetricsStatus(boolean success) {
		// The prefix is prepended in both cases; only the message key differs.
		String message = success ? LanguageUtil.getPrefix() + LanguageUtil.getText("Metrics_Success") : LanguageUtil.getPrefix() + LanguageUtil.getText("Metrics_Failed");
		Chat.sendMessage(message);
	}
}
