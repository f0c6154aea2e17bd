/*
 * Stand-in for the Bukkit API: a configuration read from and written as YAML through SnakeYAML.
 * Nested maps become sections; maps with a "==" key become serialized objects again.
 */
package org.bukkit.configuration.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// A null file gives an empty configuration in this stub, while Bukkit rejects a null file
		// with an exception; other read failures are printed to standard error rather than to the
		// server log.
		if (file != null && file.isFile()) {
			try {
				config.loadFromString(read(new FileInputStream(file)));
			} catch (IOException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		if (stream != null) {
			try {
				config.loadFromString(read(stream));
			} catch (IOException e) {
				System.err.println("Cannot load configuration stream: " + e);
			}
		}
		return config;
	}

	private static String read(InputStream stream) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = stream.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			stream.close();
		}
	}

	@Override
	public void loadFromString(String contents) {
		map.clear();
		// Malformed YAML leaves as SnakeYAML's own unchecked exception, which neither
		// loadConfiguration catches, while Bukkit wraps it in InvalidConfigurationException and
		// logs it when loading.
		Object root = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
		// A document whose top level is not a map, such as a bare list or scalar, leaves the
		// configuration empty here, while Bukkit throws InvalidConfigurationException for it.
		if (root instanceof Map) {
			fill(this, (Map<?, ?>) root);
		}
	}

	private static void fill(ConfigurationSection section, Map<?, ?> values) {
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			String key = String.valueOf(entry.getKey());
			Object value = entry.getValue();
			if (value instanceof Map && !((Map<?, ?>) value).containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY)) {
				fill(section.createSection(key), (Map<?, ?>) value);
			} else {
				section.set(key, fromYaml(value));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static Object fromYaml(Object value) {
		if (value instanceof Map) {
			Map<String, Object> args = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				args.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
			}
			return args.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY) ? ConfigurationSerialization.deserializeObject(args) : args;
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object item : (List<Object>) value) {
				list.add(fromYaml(item));
			}
			return list;
		}
		return value;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setIndent(2);
		Yaml yaml = new Yaml(new Representer(options), options);
		Map<String, Object> root = toYaml(this);
		return root.isEmpty() ? "" : yaml.dump(root);
	}

	private static Map<String, Object> toYaml(MemorySection section) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (String key : section.getKeys(false)) {
			result.put(key, toYamlValue(section.get(key)));
		}
		return result;
	}

	private static Object toYamlValue(Object value) {
		if (value instanceof MemorySection) {
			return toYaml((MemorySection) value);
		}
		if (value instanceof ConfigurationSerializable) {
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, ConfigurationSerialization.getAlias(value.getClass()));
			for (Map.Entry<String, Object> entry : ((ConfigurationSerializable) value).serialize().entrySet()) {
				result.put(entry.getKey(), toYamlValue(entry.getValue()));
			}
			return result;
		}
		if (value instanceof Map) {
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				result.put(String.valueOf(entry.getKey()), toYamlValue(entry.getValue()));
			}
			return result;
		}
		if (value instanceof Iterable) {
			List<Object> list = new ArrayList<Object>();
			for (Object item : (Iterable<?>) value) {
				list.add(toYamlValue(item));
			}
			return list;
		}
		if (value instanceof String || value instanceof Number || value instanceof Boolean || value == null) {
			return value;
		}
		if (value instanceof Enum) {
			return ((Enum<?>) value).name();
		}
		if (value instanceof org.bukkit.World) {
			return ((org.bukkit.World) value).getName();
		}
		return value.toString();
	}
}
