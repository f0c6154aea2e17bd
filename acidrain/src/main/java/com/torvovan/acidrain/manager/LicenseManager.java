/*
 * Fetches a JSON document from the address under "Url_Properties" in the data file and maps it
 * into a PluginProperties. That holds activation, plug-in details, per-type versions and notes,
 * and banned-server lists. The result goes to PluginUtil.check. The static field keeps the latest
 * result, so getPluginProperties gives defaults until setup has run.
 */
package com.torvovan.acidrain.manager;

import com.torvovan.acidrain.data.BannedProperties;
import com.torvovan.acidrain.data.PluginProperties;
import com.torvovan.acidrain.data.TypeProperties;
import com.torvovan.acidrain.util.FileManager;
import com.torvovan.acidrain.util.PluginUtil;
import com.torvovan.acidrain.util.TextUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Loads the plug-in's properties (activation, information, types and banned servers) from the
 * address in the data file's "Url_Properties", then checks them.
 */
public class LicenseManager {
	
	private static PluginProperties pluginProperties = new PluginProperties();
	
	public static final PluginProperties getPluginProperties() {
		return pluginProperties;
	}
	
	/**
	 * Any failure to load or read the properties keeps the built-in defaults. The check runs on
	 * whatever properties there are and may disable the plug-in.
	 */
	public static final void setup() {
		try (Reader reader = new InputStreamReader(FileManager.openStream(FileManager.toUrl(TextUtil.getText("Url_Properties"))), StandardCharsets.UTF_8)) {
			// The root must be a JSON object. Any other root, like a malformed entry below, throws
			// and lands in the catch.
			pluginProperties = readProperties((JSONObject) new JSONParser().parse(reader));
		} catch (Exception exception) {
			pluginProperties = new PluginProperties();
		}
		
		PluginUtil.check();
	}
	
	private static final PluginProperties readProperties(JSONObject json) {
		HashMap<String, TypeProperties> types = new HashMap<String, TypeProperties>();
		HashMap<String, BannedProperties> banned = new HashMap<String, BannedProperties>();
		JSONObject jsonTypes = getObject(json, "types");
		JSONObject jsonBanned = getObject(json, "banned");
		
		// Each type entry must itself be an object; otherwise the cast throws and setup keeps only
		// the defaults.
		for (Object key : jsonTypes.keySet()) {
			JSONObject type = (JSONObject) jsonTypes.get(key);
			types.put((String) key, new TypeProperties((String) type.get("version"), getList(type, "announcements"), getList(type, "changelog")));
		}
		
		for (Object key : jsonBanned.keySet()) {
			JSONObject reason = (JSONObject) jsonBanned.get(key);
			banned.put((String) key, new BannedProperties(getList(reason, "messages"), getList(reason, "servers")));
		}
		
		// Activation is true unless the value is exactly the boolean false, so a missing key or
		// the text "false" both count as activated. The text fields must be strings or absent.
		return new PluginProperties(!Boolean.FALSE.equals(json.get("activated")), (String) json.get("name"), (String) json.get("company"), (String) json.get("author"), (String) json.get("website"), getList(json, "developers"), types, banned);
	}
	
	private static final JSONObject getObject(JSONObject json, String key) {
		// A missing or non-object value gives an empty object, so the loops above simply do
		// nothing.
		return json.get(key) instanceof JSONObject ? (JSONObject) json.get(key) : new JSONObject();
	}
	
	private static final List<String> getList(JSONObject json, String key) {
		List<String> list = new ArrayList<String>();
		
		if (json.get(key) instanceof List) {
			for (Object value : (List<?>) json.get(key)) {
				// Elements become text through String.valueOf, so the number 3 gives "3" and a
				// null element gives "null". A non-list value gives an empty list.
				list.add(String.valueOf(value));
			}
		}
		
		return list;
	}
	
}
