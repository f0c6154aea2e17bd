/* Stand-in for the Bukkit API: a stack of items (kind, amount, durability and meta). */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ItemStack implements ConfigurationSerializable, Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private StandInItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public ItemStack(ItemStack other) {
		this(other.getType(), other.getAmount(), other.getDurability());
		if (other.hasItemMeta()) {
			setItemMeta(other.getItemMeta());
		}
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getMaxStackSize() {
		// A null type throws here; Bukkit gives -1.
		return type.getMaxStackSize();
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public boolean hasItemMeta() {
		return meta != null && !meta.isEmpty();
	}

	/** A copy of the meta (null for AIR), as Bukkit hands out. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? new StandInItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta == null ? null : (StandInItemMeta) itemMeta.clone();
		// Always true here, keeping any meta whatever the type; Bukkit returns false for meta that
		// does not suit the type.
		return true;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		if (meta == null) {
			meta = new StandInItemMeta();
		}
		meta.addEnchant(enchantment, level, true);
	}

	public int removeEnchantment(Enchantment enchantment) {
		Integer level = meta == null ? null : meta.getEnchants().get(enchantment);
		if (level != null) {
			meta.removeEnchant(enchantment);
		}
		return level == null ? 0 : level;
	}

	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability && hasItemMeta() == other.hasItemMeta()
				&& (!hasItemMeta() || meta.equals(other.meta));
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof ItemStack && isSimilar((ItemStack) object) && amount == ((ItemStack) object).amount;
	}

	@Override
	public int hashCode() {
		return ((type.hashCode() * 31 + amount) * 31 + durability) * 31 + (hasItemMeta() ? meta.hashCode() : 0);
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	public Map<String, Object> serialize() {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("type", type.name());
		if (durability != 0) {
			result.put("damage", durability);
		}
		if (amount != 1) {
			result.put("amount", amount);
		}
		if (hasItemMeta()) {
			result.put("meta", meta.clone());
		}
		return result;
	}

	public static ItemStack deserialize(Map<String, Object> args) {
		Material type = Material.getMaterial(String.valueOf(args.get("type")));
		Object amount = args.get("amount");
		Object damage = args.get("damage");
		ItemStack item = new ItemStack(type == null ? Material.AIR : type, amount instanceof Number ? ((Number) amount).intValue() : 1,
				damage instanceof Number ? ((Number) damage).shortValue() : 0);
		Object meta = args.get("meta");
		if (meta instanceof ItemMeta) {
			item.setItemMeta((ItemMeta) meta);
		}
		return item;
	}

	@Override
	public String toString() {
		return "ItemStack{" + type + " x " + amount + (durability != 0 ? ", damage " + durability : "") + (hasItemMeta() ? ", " + meta : "") + "}";
	}
}
