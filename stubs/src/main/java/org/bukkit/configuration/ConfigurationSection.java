/* Stand-in for the Bukkit API: a node of a configuration tree, addressed by dotted paths. */
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public interface ConfigurationSection {

	Set<String> getKeys(boolean deep);

	boolean contains(String path);

	Object get(String path);

	Object get(String path, Object def);

	void set(String path, Object value);

	ConfigurationSection createSection(String path);

	String getString(String path);

	String getString(String path, String def);

	boolean isString(String path);

	int getInt(String path);

	int getInt(String path, int def);

	long getLong(String path);

	double getDouble(String path);

	double getDouble(String path, double def);

	boolean getBoolean(String path);

	boolean getBoolean(String path, boolean def);

	List<?> getList(String path);

	boolean isList(String path);

	List<String> getStringList(String path);

	ConfigurationSection getConfigurationSection(String path);

	boolean isConfigurationSection(String path);

	boolean isItemStack(String path);

	ItemStack getItemStack(String path);

	String getName();

	String getCurrentPath();
}
