/* Stand-in for the Bukkit API: a player known to the server, online or not. */
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();

	boolean isOnline();

	boolean isOp();

	void setOp(boolean op);
}
