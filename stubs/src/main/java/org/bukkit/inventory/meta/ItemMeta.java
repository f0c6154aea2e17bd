/* Stand-in for the Bukkit API: an item's name, lore, flags, enchantments and other data. */
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends ConfigurationSerializable, Cloneable {

	boolean hasDisplayName();

	String getDisplayName();

	void setDisplayName(String name);

	boolean hasLore();

	List<String> getLore();

	void setLore(List<String> lore);

	boolean hasEnchants();

	Map<Enchantment, Integer> getEnchants();

	boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

	boolean removeEnchant(Enchantment enchantment);

	void addItemFlags(ItemFlag... flags);

	void removeItemFlags(ItemFlag... flags);

	boolean hasItemFlag(ItemFlag flag);

	ItemMeta clone();

	Spigot spigot();

	/** The Spigot part of the meta: the unbreakable flag. */
	class Spigot {

		private boolean unbreakable;

		/**
		 * Stores the flag; Spigot's own base class throws unsupported here.
		 */
		public void setUnbreakable(boolean unbreakable) {
			this.unbreakable = unbreakable;
		}

		public boolean isUnbreakable() {
			return unbreakable;
		}
	}
}
