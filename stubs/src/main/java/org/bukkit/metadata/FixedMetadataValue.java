/* Stand-in for the Bukkit API: a metadata value that holds one fixed object. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {

	private final Plugin owner;
	private final Object value;

	public FixedMetadataValue(Plugin owner, Object value) {
		this.owner = owner;
		this.value = value;
	}

	public Object value() {
		return value;
	}

	public long asLong() {
		// Strings give 0 here; Bukkit parses them.
		return value instanceof Number ? ((Number) value).longValue() : 0L;
	}

	public boolean asBoolean() {
		return value instanceof Boolean ? (Boolean) value : value != null && Boolean.parseBoolean(value.toString());
	}

	public Plugin getOwningPlugin() {
		return owner;
	}
}
