/* Stand-in for the Minecraft server: the plug-in metadata of one entity or block. */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

class MetadataStore {

	private final Map<String, List<MetadataValue>> values = new HashMap<String, List<MetadataValue>>();

	synchronized void set(String key, MetadataValue value) {
		List<MetadataValue> list = values.get(key);
		if (list == null) {
			list = new ArrayList<MetadataValue>();
			values.put(key, list);
		}
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getOwningPlugin() == value.getOwningPlugin()) {
				list.set(i, value);
				return;
			}
		}
		list.add(value);
	}

	synchronized List<MetadataValue> get(String key) {
		List<MetadataValue> list = values.get(key);
		// The list handed out here can be modified by the caller. Bukkit's metadata store returns
		// an unmodifiable list.
		return list == null ? new ArrayList<MetadataValue>() : new ArrayList<MetadataValue>(list);
	}

	synchronized boolean has(String key) {
		return values.containsKey(key);
	}

	synchronized void remove(String key, Plugin owner) {
		List<MetadataValue> list = values.get(key);
		if (list != null) {
			for (int i = list.size() - 1; i >= 0; i--) {
				if (list.get(i).getOwningPlugin() == owner) {
					list.remove(i);
				}
			}
			if (list.isEmpty()) {
				values.remove(key);
			}
		}
	}
}
