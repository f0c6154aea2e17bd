/* Stand-in for PlaceholderAPI (clip): hooks by identifier; %identifier_key% in a text is replaced. */
package me.clip.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public class PlaceholderAPI {

	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_\\s]+)_([^%\\s]+)%");
	private static final Map<String, PlaceholderHook> hooks = new LinkedHashMap<String, PlaceholderHook>();

	public static synchronized boolean registerPlaceholderHook(String identifier, PlaceholderHook hook) {
		if (identifier == null || hook == null || hooks.containsKey(identifier.toLowerCase())) {
			return false;
		}
		hooks.put(identifier.toLowerCase(), hook);
		return true;
	}

	public static synchronized String setPlaceholders(Player player, String text) {
		// A null text throws here when the matcher is built, unlike the real PlaceholderAPI, which
		// returns null for a null text.
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			PlaceholderHook hook = hooks.get(matcher.group(1).toLowerCase());
			String answer = hook == null ? null : hook.onPlaceholderRequest(player, matcher.group(2));
			matcher.appendReplacement(result, Matcher.quoteReplacement(answer != null ? answer : matcher.group()));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}
