/* Stand-in for the Bukkit API: a command declared in a plug-in's plugin.yml. */
package org.bukkit.command;

import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {

	private final Plugin owner;
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	public Plugin getPlugin() {
		return owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	/** Runs the executor; when it answers false, the sender gets the usage (with <command> as the label). */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit throws a CommandException instead.
		if (!owner.isEnabled()) {
			sender.sendMessage("Cannot execute command '" + label + "': " + owner.getName() + " is disabled.");
			return true;
		}
		// Bukkit falls back to the owning plug-in as executor.
		if (executor == null) {
			return false;
		}
		boolean handled = executor.onCommand(sender, this, label, args);
		if (!handled && !getUsage().isEmpty()) {
			for (String line : getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return handled;
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		List<String> result = completer == null ? null : completer.onTabComplete(sender, this, alias, args);
		return result == null ? Collections.<String>emptyList() : result;
	}
}
