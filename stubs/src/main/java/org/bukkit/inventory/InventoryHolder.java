/* Stand-in for the Bukkit API: the owner of an inventory. */
package org.bukkit.inventory;

public interface InventoryHolder {

	Inventory getInventory();
}
