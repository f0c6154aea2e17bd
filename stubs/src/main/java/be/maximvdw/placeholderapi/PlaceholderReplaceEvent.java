/* Stand-in for MVdWPlaceholderAPI: one placeholder to answer, for one player. */
package be.maximvdw.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderReplaceEvent {

	private final Player player;
	private final String placeholder;

	public PlaceholderReplaceEvent(Player player, String placeholder) {
		this.player = player;
		this.placeholder = placeholder;
	}

	public Player getPlayer() {
		return player;
	}

	/** The whole placeholder name, e.g. "acidrain_damage". */
	public String getPlaceholder() {
		return placeholder;
	}
}
