/*
 * Stand-in for MVdWPlaceholderAPI: replacers by identifier (one ending in "_*" takes every name
 * with that prefix); {name} in a text is replaced through them.
 */
package be.maximvdw.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlaceholderAPI {

	private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}\\s]+)\\}");
	private static final Map<String, PlaceholderReplacer> replacers = new LinkedHashMap<String, PlaceholderReplacer>();

	public static synchronized boolean registerPlaceholder(Plugin plugin, String identifier, PlaceholderReplacer replacer) {
		if (identifier == null || replacer == null || replacers.containsKey(identifier.toLowerCase())) {
			return false;
		}
		replacers.put(identifier.toLowerCase(), replacer);
		return true;
	}

	public static synchronized String replacePlaceholders(Player player, String text) {
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			String name = matcher.group(1);
			PlaceholderReplacer replacer = find(name.toLowerCase());
			String answer = replacer == null ? null : replacer.onPlaceholderReplace(new PlaceholderReplaceEvent(player, name));
			matcher.appendReplacement(result, Matcher.quoteReplacement(answer != null ? answer : matcher.group()));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	private static PlaceholderReplacer find(String name) {
		PlaceholderReplacer exact = replacers.get(name);
		if (exact != null) {
			return exact;
		}
		for (Map.Entry<String, PlaceholderReplacer> entry : replacers.entrySet()) {
			String identifier = entry.getKey();
			if (identifier.endsWith("_*") && name.startsWith(identifier.substring(0, identifier.length() - 1))) {
				return entry.getValue();
			}
		}
		return null;
	}
}
