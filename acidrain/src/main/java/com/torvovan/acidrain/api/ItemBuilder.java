package com.torvovan.acidrain.api;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import com.torvovan.acidrain.enums.EquipmentSlot;
import com.torvovan.acidrain.enums.ItemAttribute;

/**
 * Builds and opens written books, and sets or clears the attributes of items.
 */
public interface ItemBuilder {
    void applyAttribute(ItemStack itemStack, ItemAttribute itemAttribute, double amount, EquipmentSlot equipmentSlot);

    void clearAttributes(ItemStack itemStack);

    void openBook(ItemStack itemStack, Player player);

    ItemStack createBook(String name, int amount, String title, String author, String... pages);
}
