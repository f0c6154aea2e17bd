/*
 * Stand-in for the Bukkit API: rebuilds serialized objects from maps that name their kind under
 * the "==" key, through the class's static deserialize(Map) method.
 */
package org.bukkit.configuration.serialization;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationSerialization {

	public static final String SERIALIZED_TYPE_KEY = "==";

	private static final Map<String, Class<? extends ConfigurationSerializable>> aliases = new HashMap<String, Class<? extends ConfigurationSerializable>>();

	static {
		registerClass(org.bukkit.inventory.ItemStack.class, "org.bukkit.inventory.ItemStack");
		registerClass(standin.StandInItemMeta.class, "ItemMeta");
	}

	public static void registerClass(Class<? extends ConfigurationSerializable> type, String alias) {
		aliases.put(alias, type);
	}

	public static String getAlias(Class<?> type) {
		for (Map.Entry<String, Class<? extends ConfigurationSerializable>> entry : aliases.entrySet()) {
			if (entry.getValue() == type) {
				return entry.getKey();
			}
		}
		return type.getName();
	}

	public static ConfigurationSerializable deserializeObject(Map<String, ?> args) {
		Object alias = args.get(SERIALIZED_TYPE_KEY);
		if (alias == null) {
			throw new IllegalArgumentException("No '" + SERIALIZED_TYPE_KEY + "' key in " + args);
		}
		Class<? extends ConfigurationSerializable> type = aliases.get(alias.toString());
		try {
			if (type == null) {
				type = Class.forName(alias.toString()).asSubclass(ConfigurationSerializable.class);
			}
			// Only a static deserialize(Map) is tried and any failure throws, while Bukkit also
			// tries valueOf(Map) and a Map constructor and logs and returns null when none works.
			Method method = type.getMethod("deserialize", Map.class);
			return (ConfigurationSerializable) method.invoke(null, args);
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot deserialize " + alias + ": " + e, e);
		}
	}
}
