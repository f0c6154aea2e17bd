package com.torvovan.acidrain.hook;

import net.milkbowl.vault.economy.Economy;

/**
 * The economy provider found through Vault, or null.
 */
public class EconomyHolder {
	
	/**
	 * Stays null until setEconomy is called, so callers must check for null.
	 */
	private static Economy economy;
	
	public static final Economy getEconomy() {
		return economy;
	}
	
	public static final void setEconomy(Economy economy) {
		EconomyHolder.economy = economy;
	}
	
}
