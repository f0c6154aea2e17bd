/*
 * Static helpers create items and edit their meta, including display names, lore lines, flags,
 * enchantments, skull owners and the unbreakable tag, and they look up equipment through
 * VersionBridge. The meta edits follow the same getItemMeta, change, setItemMeta sequence, because
 * getItemMeta returns a copy and changes reach the stack only when it is set back. Display names
 * and single lore lines added or replaced here are colorized, while whole lists passed to setLore
 * are stored as given. Lore positions taken by the line-based methods are 1-based. Stacks are
 * compared as single-item clones, so equality ignores amount, and isPresent treats null and air as
 * no item.
 */
package com.torvovan.acidrain.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import com.torvovan.acidrain.enums.EquipmentSlot;
import com.torvovan.acidrain.nms.VersionBridge;
import com.torvovan.acidrain.utility.MathUtil;

public class ItemHelper {
	
	/**
	 * Returns the first slot, in the order of EquipmentSlot.getSlots(), whose item equals the
	 * given stack including its amount. Returns null if nothing matches or if the entity or item
	 * is absent.
	 */
	public static final EquipmentSlot findEquipmentSlot(LivingEntity livingEntity, ItemStack item) {
		if (livingEntity != null && ItemHelper.isPresent(item)) {
			for (EquipmentSlot slot : EquipmentSlot.getSlots()) {
				ItemStack target = VersionBridge.getEquipment(livingEntity, slot);
				if (ItemHelper.isPresent(target) && target.equals(item)) return slot;
			}
			
			return null;
		} else {
			return null;
		}
	}
	
	public static final ItemStack cloneItem(ItemStack item) {
		return cloneItem(item, false); /* true for single item */
	}
	
	public static final ItemStack cloneItem(ItemStack item, boolean single) {
		// The copy constructor leaves the original untouched, so single changes the amount on the
		// clone only.
		ItemStack cloneItem = new ItemStack(item);
		
		if (single) setAmount(cloneItem, 1);
		return cloneItem;
	}
	
	public static final ItemStack createItem(Material material) {
		return createItemWithMeta(material, null, 1, (short)0, null);
	}
	
	public static final ItemStack createItem(Material material, int amount) {
		return createItemWithMeta(material, null, amount, (short)0, null);
	}
	
	public static final ItemStack createItem(Material material, int amount, short data) {
		return createItemWithMeta(material, null, amount, data, null);
	}
	
	public static final ItemStack createItem(Material material, int amount, short data, String... lores) {
		return createItemWithMeta(material, null, amount, data, lores);
	}
	
	public static final ItemStack createNamedItem(Material material, String name) {
		return createItemWithMeta(material, name, 1, (short)0, null);
	}
	
	public static final ItemStack createNamedItem(Material material, String name, int amount) {
		return createItemWithMeta(material, name, amount, (short)0, null);
	}
	
	public static final ItemStack createNamedItem(Material material, String name, int amount, short data) {
		return createItemWithMeta(material, name, amount, data, null);
	}
	
	public static final ItemStack createNamedItem(Material material, String name, int amount, short data, String... lores) {
		return createItemWithMeta(material, name, amount, data, lores);
	}
	
	private static final ItemStack createItemWithMeta(Material material, String name, int amount, short data, String[] lores) {
		ItemStack item = new ItemStack(material, amount, data);
		
		// A null name or null lore leaves the default meta alone, so createItem(material) yields a
		// plain stack.
		if (lores != null) setLore(item, lores);
		if (name != null) setDisplayName(item, name);
		
		return item;
	}
	
	public static final ItemStack createSkull(String playerName, String name) {
		return createSkull(playerName, name, null);
	}
	
	@SuppressWarnings("deprecation")
	public static final ItemStack createSkull(String playerName, String name, String[] lores) {
		// On this legacy skull material the data value picks the head kind, here the ordinal of
		// SkullType.PLAYER.
		ItemStack skull = ItemHelper.createItem(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		
		if (playerName != null) setSkullOwner(skull, playerName);
		if (lores != null) setLore(skull, lores);
		if (name != null) setDisplayName(skull, name);
		
		return skull;
	}
	
	public static final void setSkullOwner(ItemStack item, String playerName) {
		// Precondition: the item must be a skull, since its meta is cast to SkullMeta.
		SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
		
		skullMeta.setOwner(playerName);
		item.setItemMeta(skullMeta);
	}
	
	public static final void colorizeItem(ItemStack item) {
		// Only items that have lore are colorized; an item with a name but no lore is left as it
		// is.
		if (hasValidLore(item)) {
			ItemMeta meta = item.getItemMeta();
			String name = meta.getDisplayName();
			List<String> lores = new ArrayList<String>();
			
			if (name != null) meta.setDisplayName(TextFormatter.colorize(name));
			for (String lore : getLore(item)) {
				lores.add(TextFormatter.colorize(lore));
			}
			meta.setLore(lores);
			item.setItemMeta(meta);
		} else {
			return;
		}
	}
	
	public static final boolean hasItemMeta(ItemStack item) {
		return item.hasItemMeta();
	}
	
	public static final boolean hasDisplayName(ItemStack item) {
		return hasItemMeta(item) ? item.getItemMeta().hasDisplayName() : false;
	}
	
	public static final String getDisplayName(ItemStack item) {
		// Falls back to the material's enum name, such as DIAMOND_SWORD, when no custom name is
		// set.
		return hasDisplayName(item) ? item.getItemMeta().getDisplayName() : item.getType().name();
	}
	
	public static final int getAmount(ItemStack item) {
		return item.getAmount();
	}
	
	public static final short getDurability(ItemStack item) {
		return item.getDurability();
	}
	
	public static final Material getMaterial(ItemStack item) {
		return item.getType();
	}
	
	public static final boolean isSimilar(ItemStack firstItem, ItemStack secondItem) {
		// Both sides become single-item clones, so a stack of 5 and a stack of 12 of the same item
		// count as similar.
		ItemStack cloneFirst = cloneItem(firstItem, true);
		ItemStack cloneSecond = cloneItem(secondItem, true);
		
		if (cloneFirst.equals(cloneSecond)) {
			return true;
		} else {
			return false;
		}
	}
	
	public static final void setAmount(ItemStack item, int amount) {
		// cloneItem, the createItem family's callers and InventoryHelper.addItem all change
		// amounts through this method.
		amount = MathUtil.limitInteger(amount, 0, 64);
		item.setAmount(amount);
	}
	
	@SuppressWarnings("deprecation")
	public static final void setDurability(ItemStack item, short data) {
		data = MathUtil.limitInteger(data, (short) 0, data);
		item.setDurability(data);
	}
	
	public static final void setMaterial(ItemStack item, String material) {
		// Material.getMaterial expects the exact enum name; an unknown name returns null and the
		// item keeps its type.
		Material newMaterial = Material.getMaterial(material);
		
		if (newMaterial != null) setMaterial(item, newMaterial);
	}
	
	public static final void setMaterial(ItemStack item, Material material) {
		item.setType(material);
	}
	
	public static final boolean hasValidLore(ItemStack item) {
		return isPresent(item)? hasLore(item) : false;
	}
	
	public static final boolean isPresent(ItemStack item) {
		// Null and AIR both count as no item; this is the emptiness test used across this class
		// and InventoryHelper.
		return item != null? (item.getType() != Material.AIR) : false;
	}
	
	public static final void setDisplayName(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(TextFormatter.colorize(name));
		item.setItemMeta(meta);
	}
	
	public static final boolean hasLore(ItemStack item) {
		if (isPresent(item)) {
			return item.hasItemMeta() ? item.getItemMeta().hasLore() : false;
        } else {
            return false;
        }
	}
	
	public static final List<String> getLore(ItemStack item) {
		// ItemMeta.getLore returns null when meta exists but has no lore, which is why
		// containsLore and indexOfLore test hasValidLore first.
		return item.hasItemMeta() ? item.getItemMeta().getLore() : new ArrayList<String>();
	}
	
	public static final boolean containsLore(ItemStack item, String key) {
		// Matches against the list's toString form, so a key can also match across the "[", ", "
		// and "]" separators rather than only inside one line.
		return hasValidLore(item) ? getLore(item).toString().contains(key) : false;
	}
	
	public static final int indexOfLore(ItemStack item, String key) {
		if (hasValidLore(item)) {
			List<String> lores = getLore(item);
			
			for (int i=0 ; i < lores.size() ; i++) {
				if (lores.get(i).contains(key)) {
					// Returns the 1-based line so it can go straight to replaceLore, insertLore or
					// removeLore: a match in the first line gives 1.
					return i + 1;
				}
			}
		} else {
			return -1;
		}
		
		return -1;
	}
	
	public static final void setLore(ItemStack item, String[] lores) {
		setLore(item, CollectionUtil.toStringList(lores));
	}
	
	public static final void setLore(ItemStack item, List<String> lores) {
		ItemMeta meta = item.getItemMeta();
		
		meta.setLore(lores);
		item.setItemMeta(meta);
	}
	
	public static final void replaceLore(ItemStack item, int line, String lore) {
		ItemMeta meta = item.getItemMeta();
		// The line is 1-based. The trailing true overwrites the line, while insertLore passes
		// false to insert a new one.
		List<String> lores = CollectionUtil.insertLine(getLore(item), line - 1, TextFormatter.colorize(lore), true);
		
		meta.setLore(lores);
		item.setItemMeta(meta);
	}
	
	public static final void insertLore(ItemStack item, int line, String lore) {
		ItemMeta meta = item.getItemMeta();
		List<String> lores = CollectionUtil.insertLine(getLore(item), line - 1, TextFormatter.colorize(lore), false);
		
		meta.setLore(lores);
		item.setItemMeta(meta);
	}
	
	public static final void addLore(ItemStack item, String lore) {
		ItemMeta meta = item.getItemMeta();
		// hasLore guards against a null lore list by starting a fresh list for items without lore.
		List<String> lores = CollectionUtil.addLine(hasLore(item) ? getLore(item) : new ArrayList<String>(), TextFormatter.colorize(lore));
		
		meta.setLore(lores);
		item.setItemMeta(meta);
	}
	
	public static final void removeLore(ItemStack item, int line) {
		ItemMeta meta = item.getItemMeta();
		// line is 1-based, so removeLore(item, 1) drops the first line.
		List<String> lores = CollectionUtil.removeLine(getLore(item), line - 1);
		
		meta.setLore(lores);
		item.setItemMeta(meta);
	}
	
	public static final void removeLastLore(ItemStack item, int line) {
		if (hasValidLore(item)) {
			// Passing the lore size removes the last line, since removeLore subtracts one: three
			// lines give index 2.
			removeLore(item, getLore(item).size());
		}
	}
	
	public static final void clearLore(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		List<String> lores = new ArrayList<String>();
		
		meta.setLore(lores);
		item.setItemMeta(meta);
	}
	
	public static final void trimLore(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		ItemMeta fixMeta = trimLore(meta);
		
		item.setItemMeta(fixMeta);
	}
	
	/**
	 * Drops only trailing empty lines: ["a", "", "b", "", ""] keeps ["a", "", "b"], and a lore
	 * made only of empty lines becomes an empty list because lastLore stays -1.
	 */
	public static final ItemMeta trimLore(ItemMeta meta) {
		if (meta.hasLore()) {
			List<String> lores = new ArrayList<String>();
			int lastLore = - 1;
			
			for (int i=0 ; i < meta.getLore().size() ; i++) {
				if (!meta.getLore().get(i).equalsIgnoreCase("")) lastLore = i;
			}
			
			for (int i=0 ; i <= lastLore ; i++) {
				lores.add(meta.getLore().get(i));
			}
			
			meta.setLore(lores);
			return meta;
		} else {
			return meta;
		}
	}
	
	public static final void addItemFlags(ItemStack item, ItemFlag... flags) {
		ItemMeta meta = item.getItemMeta();
		
		for (ItemFlag flag : flags) {
			meta.addItemFlags(flag);
		}
		
		item.setItemMeta(meta);
	}
	
	public static final void removeItemFlags(ItemStack item, ItemFlag... flags) {
		ItemMeta meta = item.getItemMeta();
		
		for (ItemFlag flag : flags) {
			if (meta.hasItemFlag(flag)) {
				meta.removeItemFlags(flag);
			}
		}
		
		item.setItemMeta(meta);
	}
	
	public static final void removeAllItemFlags(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		
		for (ItemFlag flag : ItemFlag.values()) {
			if (meta.hasItemFlag(flag)) {
				meta.removeItemFlags(flag);
			}
		}
		
		item.setItemMeta(meta);
	}
	
	public static final boolean hasItemFlag(ItemStack item, ItemFlag flag) {
		return item.getItemMeta().hasItemFlag(flag);
	}
	
	public static final void addEnchantment(ItemStack item, Enchantment enchantment, int grade) {
		// addUnsafeEnchantment skips Bukkit's level and item-type checks, so any grade can be put
		// on any item.
		item.addUnsafeEnchantment(enchantment, grade);
	}
	
	public static final void removeEnchantment(ItemStack item, Enchantment enchantment) {
		item.removeEnchantment(enchantment);
	}
	
	public static final void removeAllEnchantments(ItemStack item) {
		// Covers every registered enchantment; for an enchantment the item lacks,
		// removeEnchantment just returns 0.
		for (Enchantment enchantment : Enchantment.values()) {
			ItemHelper.removeEnchantment(item, enchantment);
		}
	}
	
	public static final void addGlow(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		
		// Only unenchanted items get the DURABILITY level 7 enchantment, which makes the stack
		// glint while HIDE_ENCHANTS keeps it off the tooltip; enchanted items already glint.
		if (!meta.hasEnchants()) {
			addEnchantment(item, Enchantment.DURABILITY, 7);
			addItemFlags(item, ItemFlag.HIDE_ENCHANTS);
		}
	}
	
	public static final void addAllItemFlags(ItemStack item) {
		addItemFlags(item, ItemFlag.values());
	}
	
	public static final void addUnsafeEnchantment(ItemStack item, Enchantment enchantment, int grade) {
		item.addUnsafeEnchantment(enchantment, grade);
	}
	
	public static final void stripEnchantment(ItemStack item, Enchantment enchantment) {
		item.removeEnchantment(enchantment);
	}
	
	public static final void stripAllEnchantments(ItemStack item) {
		for (Enchantment enchantment : Enchantment.values()) {
			item.removeEnchantment(enchantment);
		}
	}
	
	public static final boolean holdsBow(LivingEntity livingEntity) {
		if (getBowSlot(livingEntity) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public static final EquipmentSlot getBowSlot(LivingEntity livingEntity) {
		ItemStack mainHand = VersionBridge.getEquipment(livingEntity, EquipmentSlot.MAINHAND);
		ItemStack offHand = VersionBridge.getEquipment(livingEntity, EquipmentSlot.OFFHAND);
		
		// The main hand is checked first, so it wins when both hands hold a bow.
		if (isPresent(mainHand) && mainHand.getType().equals(Material.BOW)) {
			return EquipmentSlot.MAINHAND;
		} else if (isPresent(offHand) && offHand.getType().equals(Material.BOW)) {
			return EquipmentSlot.OFFHAND;
		} else {
			return null;
		}
	}
	
	public static final void setUnbreakable(ItemStack item, boolean unbreakable) {
		ItemMeta meta = item.getItemMeta();
		// The unbreakable tag is set through the Spigot extension of ItemMeta, and the meta must
		// be set back for it to apply.
		meta.spigot().setUnbreakable(unbreakable);
		item.setItemMeta(meta);
	}
	
	public static final boolean isUnbreakable(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		return meta.spigot().isUnbreakable();
	}
}
