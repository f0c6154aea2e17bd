/* Stand-in for PlaceholderAPI (clip): answers the placeholders of one identifier. */
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public abstract class PlaceholderHook {

	public abstract String onPlaceholderRequest(Player player, String identifier);
}
