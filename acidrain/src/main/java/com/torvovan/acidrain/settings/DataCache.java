/*
 * Copies each top-level key of the data.yml resource into a static string map that getData hands
 * out live.
 */
package com.torvovan.acidrain.settings;

import com.torvovan.acidrain.util.FileManager;

import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;

public class DataCache {
	
	private static final HashMap<String, String> data = new HashMap<String, String>();
	
	public static final HashMap<String, String> getData() {
		return data;
	}
	
	public static final void setup() {
		String path = "data.yml";
		FileConfiguration fileData = FileManager.loadResourceConfig(path);
		
		// Entries are only added or replaced, so a repeated setup keeps keys missing from the
		// newer file.
		for (String key : fileData.getKeys(false)) {
			data.put(key, fileData.getString(key));
		}
	}
}
