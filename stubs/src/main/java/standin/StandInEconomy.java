/* Stand-in for the Minecraft server: an economy provider registered through the stand-in Vault. */
package standin;

import net.milkbowl.vault.economy.Economy;

public class StandInEconomy implements Economy {

	public String getName() {
		return "StandInEconomy";
	}
}
