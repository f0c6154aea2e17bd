/*
 * Loads the command resource, located through the "Path_Command" text, into a static map from each
 * top-level key to its command lines. A key holding one string and a key holding a list are both
 * stored as a list, so callers read every entry the same way. Until setup runs, getCommands
 * returns an empty map.
 */
package com.torvovan.acidrain.settings;

import com.torvovan.acidrain.util.FileManager;
import com.torvovan.acidrain.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class CommandCache {
	
	/**
	 * Cache of command entries from the command resource file
	 * 
	 * Key: command ID
	 * 
	 * Value: list of command lines
	 */
	private static final HashMap<String, List<String>> commands = new HashMap<String, List<String>>();
	
	/**
	 * The live map itself is returned, so every caller shares it and sees later setup calls.
	 */
	public static final HashMap<String, List<String>> getCommands() {
		return commands;
	}
	
	public static final void setup() {
		String path = TextUtil.getText("Path_Command");
		FileConfiguration fileCommand = FileManager.loadResourceConfig(path);
		
		for (String key : fileCommand.getKeys(false)) {
			
			// A single string becomes a one-element list; a key holding neither a string nor a
			// list is skipped and never appears in the map.
			if (fileCommand.isString(key)) {
				List<String> listCommand = new ArrayList<String>();
				String command = fileCommand.getString(key);
				
				listCommand.add(command);
				commands.put(key, listCommand);
			} else if (fileCommand.isList(key)) {
				commands.put(key, fileCommand.getStringList(key));
			}
		}
	}
}
