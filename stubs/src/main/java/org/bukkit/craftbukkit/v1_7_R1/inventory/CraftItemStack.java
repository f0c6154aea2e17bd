/* Stand-in for the server internals of v1_7_R1: turns Bukkit items into server items. */
package org.bukkit.craftbukkit.v1_7_R1.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {

	public static net.minecraft.server.v1_7_R1.ItemStack asNMSCopy(ItemStack item) {
		return new net.minecraft.server.v1_7_R1.ItemStack(item);
	}
}
