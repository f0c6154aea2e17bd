/*
 * Turns an item stack into a map of plain maps and back again. One entry holds the stack's own
 * serialized form, and an optional second entry holds its item meta tagged with a type alias.
 * deserialize reads the same two keys that serialize writes, so the key strings must stay
 * identical in both methods.
 */
package com.torvovan.acidrain.util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackSerializer {
	
	/**
	 * The item meta is stored apart under its own key, with its type alias, so it can be rebuilt
	 * through ConfigurationSerialization.
	 */
	public static final HashMap<String, Map<String, Object>> serialize(ItemStack itemStack) {

		HashMap<String, Map<String, Object>> itemSerialized = new HashMap<>();
		
		Map<String, Object> serializedItemStack = itemStack.serialize();
		itemSerialized.put("Serialized_ItemStack", serializedItemStack);
		
		if (itemStack.hasItemMeta()) {
			
			ItemMeta itemMeta = itemStack.getItemMeta();
			// The meta's map is copied so the alias key is added to this copy, not to the map that
			// serialize returned.
			Map<String, Object> serializedItemMeta = new HashMap<>(itemMeta.serialize());
			serializedItemMeta.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, ConfigurationSerialization.getAlias(itemMeta.getClass()));
			itemSerialized.put("Serialized_ItemMeta", serializedItemMeta);
			
		}
		
		return itemSerialized;
		
	}
	
	public static final ItemStack deserialize(HashMap<String, Map<String, Object>> serializedItem) {
		
		// Returns null when the stack entry is missing, even if a meta entry is present.
		if (serializedItem.containsKey("Serialized_ItemStack")) {
			
			ItemStack itemStack = ItemStack.deserialize(serializedItem.get("Serialized_ItemStack"));
			
			if (serializedItem.containsKey("Serialized_ItemMeta")) {
				
				// The alias stored by serialize lets ConfigurationSerialization pick the meta
				// class, and the cast requires that class to be an ItemMeta.
				ItemMeta itemMeta = (ItemMeta) ConfigurationSerialization.deserializeObject(serializedItem.get("Serialized_ItemMeta"));
				itemStack.setItemMeta(itemMeta);
				
			}
			
			return itemStack;
			
		} else {
			
			return null;
			
		}
		
	}

}
