/*
 * Bridges PlaceholderAPI to the plugin's PlaceholderManager. hook registers this object under the
 * given placeholder name, and each request passes the player and identifier unchanged to
 * replacePlaceholder.
 */
package com.torvovan.acidrain.placeholder;

import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.plugin.PlaceholderManager;

import me.clip.placeholderapi.PlaceholderAPI;
import me.clip.placeholderapi.PlaceholderHook;

import org.bukkit.entity.Player;

public class PlaceholderApiHook extends PlaceholderHook {
	
	private final AcidRainPlugin plugin;
	private final String placeholder;
	
	public PlaceholderApiHook(AcidRainPlugin plugin, String placeholder) {
		this.plugin = plugin;
		this.placeholder = placeholder;
	}
	
	public final String getPlaceholder() {
		return this.placeholder;
	}
	
	public final boolean hook() {
		// Returns PlaceholderAPI's registration result; no requests arrive before this call.
		return PlaceholderAPI.registerPlaceholderHook(this.placeholder, this);
	}
	
	@Override
	public String onPlaceholderRequest(Player player, String identifier) {
		// The manager is looked up on every request rather than stored in a field.
		final PlaceholderManager placeholderManager = this.plugin.getPluginManager().getPlaceholderManager();
		return placeholderManager.replacePlaceholder(player, identifier);
	}

}
