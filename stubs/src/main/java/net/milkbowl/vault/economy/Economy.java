/* Stand-in for Vault: an economy service provided by some plug-in. */
package net.milkbowl.vault.economy;

public interface Economy {

	String getName();
}
