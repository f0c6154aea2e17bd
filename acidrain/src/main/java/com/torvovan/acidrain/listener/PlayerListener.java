package com.torvovan.acidrain.listener;

import com.torvovan.acidrain.util.InventoryHelper;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {
	
	/**
	 * A player who quits loses the menu entry kept in the player cache.
	 */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		// Dropped on quit so the cache keeps no entry for an offline player.
		InventoryHelper.removeInventoryBuild(event.getPlayer());
	}
	
}
