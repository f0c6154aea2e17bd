package com.torvovan.acidrain.command2;

import org.bukkit.entity.Player;

public class CommandArgs {
	
	/**
	 * Splits on single spaces and defers to the array form; an empty string holds no argument. The
	 * player is not consulted in either overload.
	 */
	public static final boolean hasArguments(Player player, String fullArgument) {
		String[] args = fullArgument.isEmpty() ? new String[0] : fullArgument.split(" ");
		
		return hasArguments(player, args);
	}
	
	public static final boolean hasArguments(Player player, String[] args) {
		// The result depends only on the array length.
		if (args.length > 0) {
			return true;
		} else {
			return false;
		}
	}

}
