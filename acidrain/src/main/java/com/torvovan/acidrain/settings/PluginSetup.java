/*
 * Builds the language message map by laying the user's language file, found through the
 * "Path_Language" text, over the packaged copy of the same path. When the user file does not
 * exist, the packaged one is first saved to disk so it can be edited.
 */
package com.torvovan.acidrain.settings;

import com.torvovan.acidrain.util.FileManager;
import com.torvovan.acidrain.util.TextUtil;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginSetup {
	
	/**
	 * Cache of language messages in string format
	 * 
	 * Key: message ID
	 * 
	 * Value: string message
	 */
	private static final HashMap<String, String> language = new HashMap<String, String>();
	
	public static final HashMap<String, String> getLanguage() {
		return language;
	}
	
	public static final void setup() {
		String path = TextUtil.getText("Path_Language");		
		File fileLang = FileManager.getFile(path);
		
		if (!fileLang.exists()) {
			FileManager.saveResource(path);
		}
			
		FileConfiguration languageCustom = FileManager.loadConfig(fileLang);
		FileConfiguration languageDefault = FileManager.loadResourceConfig(path);
		
		// Defaults are put in first and custom entries second. A key in both takes the custom
		// text, a key only in the packaged file keeps its default, and a key only in the custom
		// file is added.
		for (String key : languageDefault.getKeys(false)) {
			language.put(key, languageDefault.getString(key));
		}
		for (String key : languageCustom.getKeys(false)) {
			language.put(key, languageCustom.getString(key));
		}
	}
}
