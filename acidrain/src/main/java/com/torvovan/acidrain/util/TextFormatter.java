package com.torvovan.acidrain.util;

import com.torvovan.acidrain.config.ConfigManager;
import com.torvovan.acidrain.settings.HookManager;

import java.util.Arrays;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TextFormatter {

	/**
	 * Turns '&' colour codes into the server's colour codes.
	 */
	public static final String colorize(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	/**
	 * Replaces each {key} of the map by its value.
	 */
	public static final String replaceVariables(Map<String, String> variables, String text) {
		for (Map.Entry<String, String> variable : variables.entrySet()) {
			// String.valueOf turns a null value into the text "null" instead of throwing.
			text = text.replace("{" + variable.getKey() + "}", String.valueOf(variable.getValue()));
		}
		return text;
	}

	/**
	 * Fills PlaceholderAPI placeholders for the player; without a player or without
	 * PlaceholderAPI the text is returned as it is.
	 */
	public static final String replacePlaceholders(Player player, String text) {
		return player != null && HookManager.hasPlaceholderApi() ? PlaceholderAPI.setPlaceholders(player, text) : text;
	}

	/**
	 * The configured tooltip code, showing the text when hovered.
	 */
	public static final String formatTooltip(String text) {
		return ChatUtil.buildTooltip(ConfigManager.getInstance().getUtilityTooltip(), new String[] { text });
	}

	/**
	 * Upper-cases the first letter of each word, so "extreme hills" gives "Extreme Hills".
	 */
	public static final String capitalize(String text) {
		StringBuilder builder = new StringBuilder();

		// Repeated spaces leave empty words, which are joined back so the spacing stays. Trailing
		// spaces are lost, since split drops trailing empty strings.
		for (String word : text.split(" ")) {
			if (builder.length() > 0) builder.append(" ");
			// Only the first letter changes, and the rest of the word keeps its case.
			builder.append(word.isEmpty() ? word : word.substring(0, 1).toUpperCase() + word.substring(1));
		}

		return builder.toString();
	}

	/**
	 * A constant name as lower-case words, so "EXTREME_HILLS" gives "extreme hills".
	 */
	public static final String toReadable(String text) {
		return text.replace("_", " ").toLowerCase();
	}

	/**
	 * The arguments from the index on; an index past the end gives an empty array.
	 */
	public static final String[] subArray(String[] args, int index) {
		// A negative index makes copyOfRange throw ArrayIndexOutOfBoundsException.
		return index < args.length ? Arrays.copyOfRange(args, index, args.length) : new String[0];
	}

	public static final String joinArgs(String[] args) {
		// An empty array gives an empty string.
		return String.join(" ", args);
	}

}
