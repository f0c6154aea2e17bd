/*
 * Reads and writes equipment slots through the standard Bukkit API alone, without server
 * internals. Every int overload converts its id with EquipmentSlot.getSlot and passes the result
 * to the EquipmentSlot overload for the same target. The slot logic therefore lives in three
 * getter switches and three setter switches. A Player is reached through its PlayerInventory, any
 * other LivingEntity through getEquipment, and a bare PlayerInventory directly. All six switches
 * map the same six slots, from MAINHAND to BOOTS, onto the matching Bukkit calls.
 */
package com.torvovan.acidrain.api.version;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import com.torvovan.acidrain.api.EquipmentAccessor;
import com.torvovan.acidrain.enums.EquipmentSlot;

public class BukkitEquipmentAccessor implements EquipmentAccessor {
    @Override
    public ItemStack getItem(Player player, int id) {
        // Whatever getSlot returns for this id is switched on below, so if it yields null for some
        // id, this call throws NullPointerException.
        return getItem(player, EquipmentSlot.getSlot(id));
    }

    @Override
    public ItemStack getItem(Player player, EquipmentSlot slot) {
        // Switching on a null enum throws NullPointerException, so callers must pass a real
        // EquipmentSlot.
        switch (slot) {
            case MAINHAND:
                return player.getInventory().getItemInMainHand();
            case OFFHAND:
                return player.getInventory().getItemInOffHand();
            case HELMET:
                return player.getInventory().getHelmet();
            case CHESTPLATE:
                return player.getInventory().getChestplate();
            case LEGGINGS:
                return player.getInventory().getLeggings();
            case BOOTS:
                return player.getInventory().getBoots();
            // Any slot without a case above yields null rather than an exception, so callers must
            // null-check the result.
            default:
                return null;
        }
    }

    @Override
    public ItemStack getItem(LivingEntity livingEntity, int id) {
        return getItem(livingEntity, EquipmentSlot.getSlot(id));
    }

    @Override
    public ItemStack getItem(LivingEntity livingEntity, EquipmentSlot slot) {
        switch (slot) {
            case MAINHAND:
                // The entity's EntityEquipment is used here instead of an inventory, which lets
                // mobs be handled too; a Player passed as a LivingEntity also lands here.
                return livingEntity.getEquipment().getItemInMainHand();
            case OFFHAND:
                return livingEntity.getEquipment().getItemInOffHand();
            case HELMET:
                return livingEntity.getEquipment().getHelmet();
            case CHESTPLATE:
                return livingEntity.getEquipment().getChestplate();
            case LEGGINGS:
                return livingEntity.getEquipment().getLeggings();
            case BOOTS:
                return livingEntity.getEquipment().getBoots();
            default:
                // Same rule as the Player getter: an unmatched slot returns null.
                return null;
        }
    }

    @Override
    public ItemStack getItem(PlayerInventory inventory, int id) {
        return getItem(inventory, EquipmentSlot.getSlot(id));
    }

    @Override
    public ItemStack getItem(PlayerInventory inventory, EquipmentSlot slot) {
        // Same six-slot mapping as the Player overload, applied to an inventory the caller already
        // holds.
        switch (slot) {
            case MAINHAND:
                return inventory.getItemInMainHand();
            case OFFHAND:
                return inventory.getItemInOffHand();
            case HELMET:
                return inventory.getHelmet();
            case CHESTPLATE:
                return inventory.getChestplate();
            case LEGGINGS:
                return inventory.getLeggings();
            case BOOTS:
                return inventory.getBoots();
            default:
                return null;
        }
    }

    @Override
    public void setItem(Player player, ItemStack item, int id) {
        // Goes through getSlot just like the int getter, so a given id writes the same slot that
        // getItem with that id reads.
        setItem(player, item, EquipmentSlot.getSlot(id));
    }

    @Override
    public void setItem(Player player, ItemStack item, EquipmentSlot slot) {
        // Setter switches have no default, so a slot without a case leaves the equipment unchanged
        // and reports nothing.
        switch (slot) {
            case MAINHAND:
                player.getInventory().setItemInMainHand(item);
                return;
            case OFFHAND:
                player.getInventory().setItemInOffHand(item);
                return;
            case HELMET:
                player.getInventory().setHelmet(item);
                return;
            case CHESTPLATE:
                player.getInventory().setChestplate(item);
                return;
            case LEGGINGS:
                player.getInventory().setLeggings(item);
                return;
            case BOOTS:
                // BOOTS is the last case, so it needs no return; control simply leaves the switch.
                player.getInventory().setBoots(item);
        }
    }

    @Override
    public void setItem(LivingEntity livingEntity, ItemStack item, int id) {
        setItem(livingEntity, item, EquipmentSlot.getSlot(id));
    }

    @Override
    public void setItem(LivingEntity livingEntity, ItemStack item, EquipmentSlot slot) {
        // Writes through getEquipment, mirroring the LivingEntity getter case for case.
        switch (slot) {
            case MAINHAND:
                livingEntity.getEquipment().setItemInMainHand(item);
                return;
            case OFFHAND:
                livingEntity.getEquipment().setItemInOffHand(item);
                return;
            case HELMET:
                livingEntity.getEquipment().setHelmet(item);
                return;
            case CHESTPLATE:
                livingEntity.getEquipment().setChestplate(item);
                return;
            case LEGGINGS:
                livingEntity.getEquipment().setLeggings(item);
                return;
            case BOOTS:
                livingEntity.getEquipment().setBoots(item);
        }
    }

    @Override
    public void setItem(PlayerInventory inventory, ItemStack item, int id) {
        setItem(inventory, item, EquipmentSlot.getSlot(id));
    }

    @Override
    public void setItem(PlayerInventory inventory, ItemStack item, EquipmentSlot slot) {
        // Mirrors the PlayerInventory getter; unmatched slots are ignored here as well.
        switch (slot) {
            case MAINHAND:
                inventory.setItemInMainHand(item);
                return;
            case OFFHAND:
                inventory.setItemInOffHand(item);
                return;
            case HELMET:
                inventory.setHelmet(item);
                return;
            case CHESTPLATE:
                inventory.setChestplate(item);
                return;
            case LEGGINGS:
                inventory.setLeggings(item);
                return;
            case BOOTS:
                inventory.setBoots(item);
        }
    }
}
