/* Stand-in for the Bukkit API: a player's inventory, with hands and armour slots. */
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory, EntityEquipment {
}
