/* Stand-in for the Bukkit API: a player's inventory, with hands and armour slots. */
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	ItemStack getItemInOffHand();

	void setItemInOffHand(ItemStack item);

	ItemStack getHelmet();

	void setHelmet(ItemStack item);

	ItemStack getChestplate();

	void setChestplate(ItemStack item);

	ItemStack getLeggings();

	void setLeggings(ItemStack item);

	ItemStack getBoots();

	void setBoots(ItemStack item);
}
