/* Stand-in for the Bukkit API: slots holding item stacks. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {

	int getSize();

	String getTitle();

	InventoryType getType();

	InventoryHolder getHolder();

	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack[] getContents();
}
