package com.torvovan.acidrain.api;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.torvovan.acidrain.enums.EquipmentSlot;
import com.torvovan.acidrain.enums.ItemAttribute;

/**
 * Builds items from strings and changes their attributes, stored data and player binding.
 */
public interface ItemBuilder {
    void applyAttribute(ItemStack itemStack, ItemAttribute itemAttribute, double amount, EquipmentSlot equipmentSlot);

    void stripData(ItemStack itemStack);

    void bindToPlayer(ItemStack itemStack, Player player);

    ItemStack createItem(String material, int amount, String name, String lore, String... enchantments);
}
