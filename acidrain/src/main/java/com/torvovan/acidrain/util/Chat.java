/*
 * Sends colorized messages to the server console, either at once or after tick delays via the
 * Bukkit scheduler, with placeholders resolved against an optional player.
 */
package com.torvovan.acidrain.util;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Chat {
	
	/*
	 * SEND MESSAGES
	 */
	public static final void sendMessages(final HashMap<Integer, List<String>> order) {
		
		sendMessages(order, null);
		
	}
	
	public static final void sendMessages(final HashMap<Integer, List<String>> order, final Player player) {
		
		// Each key is a delay in ticks: 0 sends its lines at once, and any other value schedules
		// one task that sends them later in list order.
		for (final int delay : order.keySet()) {
			
			if (delay == 0) {
				
				for (String message : order.get(delay)) {
					
					sendFormattedMessage(message, player);
					
				}
				
			} else {
				
				new BukkitRunnable() {
					
					public void run() {
						
						// The list is looked up when the task runs, so edits to the map before
						// then change what gets sent.
						for (String message : order.get(delay)) {
							
							sendFormattedMessage(message, player);
							
						}
						
					}
					
				}.runTaskLater(PluginUtil.getPlugin(), delay);
				
			}
			
		}
		
	}
	
	/*
	 * SEND MESSAGE
	 */
	public static final void sendMessage(String message) {
		
		// A null player is passed on to replacePlaceholders as-is.
		sendFormattedMessage(message, null);
		
	}
	
	public static final void sendFormattedMessage(String message, Player player) {
		
		message = TextFormatter.replacePlaceholders(player, message);
		message = TextFormatter.colorize(message);
		
		Bukkit.getConsoleSender().sendMessage(TextFormatter.colorize(message));
		
	}
	
}
