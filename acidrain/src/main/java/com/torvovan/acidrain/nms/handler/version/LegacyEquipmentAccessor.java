package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.EquipmentAccessor;
import com.torvovan.acidrain.api.version.BukkitEquipmentAccessor;
import com.torvovan.acidrain.enums.EquipmentSlot;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Equipment access for 1.7 and 1.8: one hand, reached through getItemInHand and setItemInHand, and
 * no off hand. The armour slots work as on later versions, so they go to the Bukkit accessor.
 */
public class LegacyEquipmentAccessor implements EquipmentAccessor {
	
	private final EquipmentAccessor armour = new BukkitEquipmentAccessor();
	
	/**
	 * The int overloads turn the id into a slot with EquipmentSlot.getSlot and then follow the
	 * same path as the slot overloads.
	 */
	@Override
	public ItemStack getItem(Player player, int id) {
		return getItem(player, EquipmentSlot.getSlot(id));
	}
	
	@Override
	public ItemStack getItem(Player player, EquipmentSlot slot) {
		// A player goes through its inventory, so the main hand is read with the inventory's
		// getItemInHand, not the entity equipment's.
		return getItem(player.getInventory(), slot);
	}
	
	@Override
	public ItemStack getItem(LivingEntity livingEntity, int id) {
		return getItem(livingEntity, EquipmentSlot.getSlot(id));
	}
	
	@Override
	public ItemStack getItem(LivingEntity livingEntity, EquipmentSlot slot) {
		// A null slot throws NullPointerException in this switch, as in the Bukkit accessor.
		switch (slot) {
			case MAINHAND:
				return livingEntity.getEquipment().getItemInHand();
			case OFFHAND:
				// There is no off hand before 1.9, so it never holds an item.
				return null;
			default:
				return armour.getItem(livingEntity, slot);
		}
	}
	
	@Override
	public ItemStack getItem(PlayerInventory inventory, int id) {
		return getItem(inventory, EquipmentSlot.getSlot(id));
	}
	
	@Override
	public ItemStack getItem(PlayerInventory inventory, EquipmentSlot slot) {
		switch (slot) {
			case MAINHAND:
				return inventory.getItemInHand();
			case OFFHAND:
				// Callers get null here, not an empty item, and must handle it.
				return null;
			default:
				return armour.getItem(inventory, slot);
		}
	}
	
	@Override
	public void setItem(Player player, ItemStack itemStack, int id) {
		setItem(player, itemStack, EquipmentSlot.getSlot(id));
	}
	
	@Override
	public void setItem(Player player, ItemStack itemStack, EquipmentSlot slot) {
		// Players are set through their inventory, the same way getItem reads them.
		setItem(player.getInventory(), itemStack, slot);
	}
	
	@Override
	public void setItem(LivingEntity livingEntity, ItemStack itemStack, int id) {
		setItem(livingEntity, itemStack, EquipmentSlot.getSlot(id));
	}
	
	@Override
	public void setItem(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot slot) {
		// An item set in the off hand is dropped silently: there is no such slot to keep it.
		switch (slot) {
			case MAINHAND:
				livingEntity.getEquipment().setItemInHand(itemStack);
				return;
			case OFFHAND:
				return;
			default:
				armour.setItem(livingEntity, itemStack, slot);
		}
	}
	
	@Override
	public void setItem(PlayerInventory inventory, ItemStack itemStack, int id) {
		setItem(inventory, itemStack, EquipmentSlot.getSlot(id));
	}
	
	@Override
	public void setItem(PlayerInventory inventory, ItemStack itemStack, EquipmentSlot slot) {
		// As for entities, the off hand is ignored and the armour slots go to the shared accessor.
		switch (slot) {
			case MAINHAND:
				inventory.setItemInHand(itemStack);
				return;
			case OFFHAND:
				return;
			default:
				armour.setItem(inventory, itemStack, slot);
		}
	}
	
}
