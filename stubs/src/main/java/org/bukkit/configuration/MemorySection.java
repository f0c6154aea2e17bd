/* Stand-in for the Bukkit API: a configuration section kept in memory (keys in insertion order). */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

/**
 * Keeps no defaults, unlike Bukkit's MemorySection: a missing path falls back only to the def
 * argument or to zero, false or null, never to a configuration's defaults.
 */
public class MemorySection implements ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final String name;
	private final String fullPath;

	protected MemorySection() {
		this.name = "";
		this.fullPath = "";
	}

	protected MemorySection(MemorySection parent, String name) {
		this.name = name;
		this.fullPath = parent.fullPath.isEmpty() ? name : parent.fullPath + "." + name;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			keys.add(entry.getKey());
			if (deep && entry.getValue() instanceof MemorySection) {
				for (String sub : ((MemorySection) entry.getValue()).getKeys(true)) {
					keys.add(entry.getKey() + "." + sub);
				}
			}
		}
		return keys;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public Object get(String path) {
		return get(path, null);
	}

	public Object get(String path, Object def) {
		if (path.isEmpty()) {
			return this;
		}
		int dot = path.indexOf('.');
		if (dot < 0) {
			Object value = map.get(path);
			return value != null ? value : def;
		}
		Object child = map.get(path.substring(0, dot));
		return child instanceof MemorySection ? ((MemorySection) child).get(path.substring(dot + 1), def) : def;
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value);
			}
			return;
		}
		String key = path.substring(0, dot);
		Object child = map.get(key);
		if (!(child instanceof MemorySection)) {
			if (value == null) {
				return;
			}
			child = new MemorySection(this, key);
			map.put(key, child);
		}
		((MemorySection) child).set(path.substring(dot + 1), value);
	}

	public ConfigurationSection createSection(String path) {
		int dot = path.lastIndexOf('.');
		MemorySection parent = this;
		if (dot >= 0) {
			Object existing = get(path.substring(0, dot));
			if (existing instanceof MemorySection) {
				parent = (MemorySection) existing;
			} else {
				parent = (MemorySection) createSection(path.substring(0, dot));
			}
		}
		String key = path.substring(dot + 1);
		MemorySection section = new MemorySection(parent, key);
		parent.map.put(key, section);
		return section;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value != null && !(value instanceof ConfigurationSection) ? value.toString() : def;
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		Number number = toNumber(get(path));
		return number != null ? number.intValue() : def;
	}

	public long getLong(String path) {
		Number number = toNumber(get(path));
		return number != null ? number.longValue() : 0L;
	}

	public double getDouble(String path) {
		return getDouble(path, 0.0);
	}

	public double getDouble(String path, double def) {
		Number number = toNumber(get(path));
		return number != null ? number.doubleValue() : def;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public boolean isList(String path) {
		return get(path) instanceof List;
	}

	public List<String> getStringList(String path) {
		List<String> result = new ArrayList<String>();
		List<?> list = getList(path);
		if (list != null) {
			for (Object item : list) {
				if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character) {
					result.add(item.toString());
				}
			}
		}
		return result;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public boolean isConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection;
	}

	public boolean isItemStack(String path) {
		return get(path) instanceof ItemStack;
	}

	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof ItemStack ? (ItemStack) value : null;
	}

	public String getName() {
		return name;
	}

	public String getCurrentPath() {
		return fullPath;
	}

	/**
	 * Also parses numeric strings, so a stored "5" makes getInt give 5 and getDouble 5.0, while
	 * Bukkit's getters treat any value that is not a Number as missing and return the default.
	 */
	private static Number toNumber(Object value) {
		if (value instanceof Number) {
			return (Number) value;
		}
		if (value instanceof String) {
			try {
				return Double.valueOf(((String) value).trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[path='" + fullPath + "']";
	}
}
