package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.ItemBuilder;
import com.torvovan.acidrain.enums.EquipmentSlot;
import com.torvovan.acidrain.enums.ItemAttribute;

import java.util.UUID;

import net.minecraft.server.v1_8_R2.NBTTagCompound;
import net.minecraft.server.v1_8_R2.NBTTagList;
import net.minecraft.server.v1_8_R2.NBTTagString;
import net.minecraft.server.v1_8_R2.PacketPlayOutCustomPayload;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Writes attribute modifiers and written books into v1_8 item data; 1.8 modifiers name no
 * slot, so the slot argument is not read.
 */
public class ItemBuilderV1_8_R2 implements ItemBuilder {
	
	/**
	 * The caller's item is changed in place, and nothing is returned.
	 */
	@Override
	public void applyAttribute(ItemStack itemStack, ItemAttribute itemAttribute, double amount, EquipmentSlot equipmentSlot) {
		
		net.minecraft.server.v1_8_R2.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
		// An item without data yet starts with an empty compound.
		NBTTagCompound compound = nmsItemStack.getTag() != null ? nmsItemStack.getTag() : new NBTTagCompound();
		// 10 is the compound type: the modifiers already there are kept and this one is added.
		NBTTagList modifiers = compound.getList("AttributeModifiers", 10);
		NBTTagCompound modifier = new NBTTagCompound();
		// A new random UUID is made on every call. Applying the same attribute twice therefore
		// leaves two modifiers rather than replacing the first.
		UUID uuid = UUID.randomUUID();
		modifier.setString("AttributeName", itemAttribute.getName());
		modifier.setString("Name", itemAttribute.getName());
		modifier.setDouble("Amount", amount);
		// Operation 0 adds the amount to the base value.
		modifier.setInt("Operation", 0);
		modifier.setLong("UUIDMost", uuid.getMostSignificantBits());
		modifier.setLong("UUIDLeast", uuid.getLeastSignificantBits());
		modifiers.add(modifier);
		compound.set("AttributeModifiers", modifiers);
		// This is needed when the compound was created above, since that compound is not yet
		// attached to the item.
		nmsItemStack.setTag(compound);
		// asNMSCopy gave a copy, so the changed data is put back on the caller's item.
		itemStack.setItemMeta(CraftItemStack.getItemMeta(nmsItemStack));
	}
	
	@Override
	public void clearAttributes(ItemStack itemStack) {
		
		net.minecraft.server.v1_8_R2.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
		NBTTagCompound compound = nmsItemStack.getTag();
		// An item without data has no modifiers to remove.
		if (compound != null) {
			// Only the modifier list is removed. The rest of the item data stays.
			compound.remove("AttributeModifiers");
			nmsItemStack.setTag(compound);
			itemStack.setItemMeta(CraftItemStack.getItemMeta(nmsItemStack));
		}
	}
	
	@Override
	public void openBook(ItemStack itemStack, Player player) {
		
		PlayerInventory inventory = player.getInventory();
		// 1.8 has a single hand, so getItemInHand is used. Whatever is held, even nothing, is kept
		// to be put back after the packet.
		ItemStack held = inventory.getItemInHand();
		// The book is opened from the hand, so it is held only while the packet goes out.
		inventory.setItemInHand(itemStack);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutCustomPayload("MC|BOpen"));
		inventory.setItemInHand(held);
	}
	
	@Override
	public ItemStack createBook(String name, int amount, String title, String author, String... pages) {
		
		// amount becomes the stack size of the returned book.
		net.minecraft.server.v1_8_R2.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(new ItemStack(Material.WRITTEN_BOOK, amount));
		// A new compound is used, so the book carries only the name, title, author and pages.
		NBTTagCompound compound = new NBTTagCompound();
		NBTTagCompound display = new NBTTagCompound();
		NBTTagList pageList = new NBTTagList();
		display.setString("Name", name);
		compound.set("display", display);
		compound.setString("title", title);
		compound.setString("author", author);
		// Pages keep the order of the arguments. No pages gives an empty list.
		for (String page : pages) {
			pageList.add(new NBTTagString(page));
		}
		compound.set("pages", pageList);
		nmsItemStack.setTag(compound);
		return CraftItemStack.asBukkitCopy(nmsItemStack);
	}
	
}
