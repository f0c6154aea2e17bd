/* Stand-in for the Bukkit API: an object that turns itself into a map for configuration files. */
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {

	Map<String, Object> serialize();
}
