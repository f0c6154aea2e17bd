/* Stand-in for the Bukkit API: whoever runs a command (console, player or other entity). */
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

	void sendMessage(String message);

	void sendMessage(String[] messages);

	String getName();

	boolean hasPermission(String permission);

	boolean isOp();

	void setOp(boolean op);

	Server getServer();
}
