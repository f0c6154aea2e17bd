/* Stand-in for the server internals of v1_11_R1: turns Bukkit items into server items and back. */
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemStack {

	public static net.minecraft.server.v1_11_R1.ItemStack asNMSCopy(ItemStack item) {
		return new net.minecraft.server.v1_11_R1.ItemStack(item);
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_11_R1.ItemStack item) {
		return item.getBukkitCopy();
	}

	public static ItemMeta getItemMeta(net.minecraft.server.v1_11_R1.ItemStack item) {
		return item.getBukkitMeta();
	}
}
