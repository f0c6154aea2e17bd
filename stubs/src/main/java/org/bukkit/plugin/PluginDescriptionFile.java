/* Stand-in for the Bukkit API: what a plug-in's plugin.yml says about it. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private String website;
	private final List<String> authors = new ArrayList<String>();
	private final Map<String, Map<String, Object>> commands = new LinkedHashMap<String, Map<String, Object>>();

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
	}

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
		if (!(loaded instanceof Map)) {
			// Bukkit throws the checked InvalidDescriptionException for a bad plugin.yml, not
			// IllegalArgumentException.
			throw new IllegalArgumentException("plugin.yml is not a map");
		}
		Map<String, Object> map = (Map<String, Object>) loaded;
		if (map.get("name") == null || map.get("main") == null) {
			throw new IllegalArgumentException("plugin.yml needs 'name' and 'main'");
		}
		name = map.get("name").toString();
		main = map.get("main").toString();
		// A missing version gives an empty string here. Bukkit rejects such a plugin.yml as having
		// no version.
		version = map.get("version") == null ? "" : map.get("version").toString();
		website = map.get("website") == null ? null : map.get("website").toString();
		if (map.get("author") != null) {
			authors.add(map.get("author").toString());
		}
		if (map.get("authors") instanceof List) {
			for (Object author : (List<Object>) map.get("authors")) {
				authors.add(String.valueOf(author));
			}
		}
		if (map.get("commands") instanceof Map) {
			for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) map.get("commands")).entrySet()) {
				Map<String, Object> properties = new LinkedHashMap<String, Object>();
				if (entry.getValue() instanceof Map) {
					for (Map.Entry<Object, Object> property : ((Map<Object, Object>) entry.getValue()).entrySet()) {
						properties.put(String.valueOf(property.getKey()), property.getValue());
					}
				}
				commands.put(String.valueOf(entry.getKey()), properties);
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public String getWebsite() {
		return website;
	}

	/**
	 * Bukkit hands out an unmodifiable list. This stub returns its own list, so callers can change
	 * it.
	 */
	public List<String> getAuthors() {
		return authors;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}

	public String getFullName() {
		return name + " v" + version;
	}
}
