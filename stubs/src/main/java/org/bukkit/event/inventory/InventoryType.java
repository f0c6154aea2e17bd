/* Stand-in for the Bukkit API: the kinds of inventory and of inventory slot. */
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27), PLAYER(41), HOPPER(5), DISPENSER(9), WORKBENCH(10);

	private final int defaultSize;

	InventoryType(int defaultSize) {
		this.defaultSize = defaultSize;
	}

	public int getDefaultSize() {
		return defaultSize;
	}

	public enum SlotType {
		RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR, OUTSIDE, FUEL
	}
}
