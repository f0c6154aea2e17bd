/*
 * Menu opening by name reports false for every page; the two-argument form asks for page 1.
 */
package com.torvovan.acidrain.command2;

import org.bukkit.entity.Player;

public class MenuUtil {
	
	public static final boolean openMenu(Player player, String menu) {
		return openMenu(player, menu, 1);
	}
	
	public static final boolean openMenu(Player player, String menu, int page) {
		return false;
	}

}
