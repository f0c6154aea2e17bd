/*
 * Declares reading and writing the item in an equipment slot of a player, a living entity or a
 * player inventory. Each target has two forms of get and set: one takes an EquipmentSlot, the
 * other an int id.
 */
package com.torvovan.acidrain.api;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import com.torvovan.acidrain.enums.EquipmentSlot;

public interface EquipmentAccessor {
    ItemStack getItem(Player player, int id);

    ItemStack getItem(Player player, EquipmentSlot slot);

    ItemStack getItem(LivingEntity livingEntity, int id);

    ItemStack getItem(LivingEntity livingEntity, EquipmentSlot slot);

    ItemStack getItem(PlayerInventory inventory, int id);

    ItemStack getItem(PlayerInventory inventory, EquipmentSlot slot);

    /**
     * Setters take the item before the slot or id, while getters take only the slot or id.
     */
    void setItem(Player player, ItemStack itemStack, int id);

    void setItem(Player player, ItemStack itemStack, EquipmentSlot slot);

    void setItem(LivingEntity livingEntity, ItemStack itemStack, int id);

    void setItem(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot slot);

    void setItem(PlayerInventory inventory, ItemStack itemStack, int id);

    void setItem(PlayerInventory inventory, ItemStack itemStack, EquipmentSlot slot);
}
