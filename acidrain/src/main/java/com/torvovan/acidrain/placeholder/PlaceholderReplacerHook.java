/*
 * Registers a wildcard placeholder of the form name_* with the be.maximvdw PlaceholderAPI. Each
 * matched placeholder has its name_ prefix stripped, and the rest is passed with the player to
 * PlaceholderManager.replacePlaceholder.
 */
package com.torvovan.acidrain.placeholder;

import be.maximvdw.placeholderapi.PlaceholderAPI;
import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import com.torvovan.acidrain.main.AcidRainPlugin;
import com.torvovan.acidrain.manager.plugin.PlaceholderManager;

import org.bukkit.entity.Player;

public class PlaceholderReplacerHook {
	
	private final AcidRainPlugin plugin;
	private final String placeholder;
	
	public PlaceholderReplacerHook(AcidRainPlugin plugin, String placeholder) {
		this.plugin = plugin;
		this.placeholder = placeholder;
	}
	
	public final String getPlaceholder() {
		return this.placeholder;
	}
	
	public final void register() {
		// Fetched once at registration and captured by the anonymous replacer, so later requests
		// use this same manager.
		final PlaceholderManager placeholderManager = this.plugin.getPluginManager().getPlaceholderManager();
		// The trailing _* makes one registration cover every suffix after the name.
		final String identifier = this.getPlaceholder() + "_*";
		final PlaceholderReplacer placeholderReplacer = new PlaceholderReplacer() {
			
			public String onPlaceholderReplace(PlaceholderReplaceEvent event) {
				
				final String placeholder = event.getPlaceholder();
				// split takes a regex and index 1 is the text after the first prefix; for example,
				// with name "acidrain", "acidrain_damage" splits into "" and "damage", giving key
				// "damage".
				final String key = placeholder.split(getPlaceholder() + "_")[1];
				
				final Player player = event.getPlayer();

				return placeholderManager.replacePlaceholder(player, key);
			}
			
		};
		
		PlaceholderAPI.registerPlaceholder(this.plugin, identifier, placeholderReplacer);
		
	}

}
