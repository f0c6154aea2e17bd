/*
 * Looks up values in a configuration section by key, ignoring case, and checks only the section's
 * direct keys, not nested paths. When no suitable match exists, it falls back to null, to an empty
 * list, or to false.
 */
package com.torvovan.acidrain.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class ConfigUtil {

	public final static ItemStack getItemStack(ConfigurationSection configuration, String key){
		for (String str : configuration.getKeys(false)){
			if (str.equalsIgnoreCase(key)){
				// A key that matches but holds another type does not end the search, so a later
				// key differing only in case can still match.
				if (configuration.isItemStack(str)){
					return configuration.getItemStack(str);
				}
			}
		}
		return null;
	}
	
	public final static List<String> getStringList(ConfigurationSection configuration, String key){
		for (String str : configuration.getKeys(false)){
			if (str.equalsIgnoreCase(key)){
				if (configuration.isList(str)){
					return configuration.getStringList(str);
				}
			}
		}
		return new ArrayList<String>();
	}
	
	public final static boolean containsKey(ConfigurationSection configuration, String key){
		for (String str : configuration.getKeys(false)){
			if (str.equalsIgnoreCase(key)){
				return true;
			}
		}
		return false;
	}
}
