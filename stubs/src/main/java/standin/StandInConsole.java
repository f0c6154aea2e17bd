/* Stand-in for the Minecraft server: the console, which prints what it is sent and keeps it. */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

public class StandInConsole implements ConsoleCommandSender {

	private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	/** Everything the console was sent, as plain text. */
	public List<String> getReceived() {
		return received;
	}

	public void sendMessage(String message) {
		String text = ChatColor.stripColor(message);
		received.add(text);
		System.out.println(text);
	}

	public void sendMessage(String[] messages) {
		for (String message : messages) {
			sendMessage(message);
		}
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String permission) {
		// Always true; the server's console lacks false-default nodes.
		return true;
	}

	public boolean isOp() {
		return true;
	}

	public void setOp(boolean op) {
		throw new UnsupportedOperationException("The console is always op");
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}
