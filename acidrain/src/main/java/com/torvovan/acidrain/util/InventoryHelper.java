/*
 * Builds menu inventories, tracks which one each player has open, and counts, finds, adds and
 * removes items in any inventory. createInventoryBuild wraps a new inventory in PlayerData;
 * openInventory shows it, sets a cooldown in player metadata and records the PlayerData in
 * PlayerCache under the player's UUID, which hasInventoryBuild, getInventoryBuild and
 * removeInventoryBuild then read and clear. The item methods compare stacks by cloning both sides
 * to an amount of one, so two stacks match when everything but their amount is equal. A slot
 * counts as empty when ItemHelper.isPresent rejects it, that is, when it holds null or air.
 */
package com.torvovan.acidrain.util;

import com.torvovan.acidrain.cache.PlayerCache;
import com.torvovan.acidrain.data.PlayerData;
import com.torvovan.acidrain.utility.MathUtil;
import com.torvovan.acidrain.utility.SenderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryHelper {
	
	public static final PlayerData getInventoryBuild(Player player) {
		// Returns null when no build is registered for the player, so callers must check the
		// result before use.
		return hasInventoryBuild(player) ? PlayerCache.getPlayers().get(player.getUniqueId()) : null;
	}
	
	public static final void openInventory(Player player, PlayerData inventoryBuild) {
		UUID playerID = player.getUniqueId();
		Inventory inventory = inventoryBuild.getInventory();
		
		if (inventoryBuild.hasOpenSound()) SenderUtil.playSound(player, inventoryBuild.getOpenSound());
		// The cooldown is stored under getCooldownKey(), which is prefixed with the plugin name.
		MetadataUtil.setCooldown(player, getCooldownKey(), 50L);
		
		player.openInventory(inventory);
		// The map is keyed by UUID, so registering replaces any earlier build for the same player.
		PlayerCache.getPlayers().put(playerID, inventoryBuild);
	}
	
	public static final PlayerData createInventoryBuild(Player player, String title, InventoryType type, int row) {
		return createInventoryBuild(player, title, type, row, false, false);
	}
	
	public static final PlayerData createInventoryBuild(Player player, String title, InventoryType type, int row, boolean isEditable, boolean isOwned) {
		Inventory inventory;
		
		if (type.equals(InventoryType.CHEST)) {
			// Chest inventories need a multiple of nine slots, so the size is a row count times
			// nine, with the rows passed through MathUtil.limitInteger with bounds 1 and 6.
			int size = MathUtil.limitInteger(row, 1, 6) * 9;
			// An empty title becomes "Menu", and a longer one is cut to 32 characters before
			// colorizing, so the cut counts the raw colour codes as well.
			title = title.isEmpty() ? "Menu" : title.length() > 32 ? title.substring(0, 32) : title;
			title = TextFormatter.colorize(title);
			
			// With isOwned the player becomes the inventory holder; otherwise the holder is null.
			inventory = Bukkit.createInventory(isOwned ? player : null, size, title);
		} else {
			// Other types have a fixed size, so row is ignored here and the title is not
			// truncated.
			title = TextFormatter.colorize(title);
			inventory = Bukkit.createInventory(isOwned ? player : null, type, title);
		}
		
		return new PlayerData(inventory, isEditable);
	}
	
	public static final boolean hasInventoryBuild(Player player) {
		return PlayerCache.getPlayers().containsKey(player.getUniqueId());
	}
	
	public static final void removeInventoryBuild(Player player) {
		PlayerCache.getPlayers().remove(player.getUniqueId());
	}
	
	public static final int countItem(Inventory inventory, ItemStack item) {
		// Both sides are compared as single-item clones, so stacks that differ only in amount
		// still match.
		ItemStack checkBase = ItemHelper.cloneItem(item, true);
		int count = 0;
		
		for (ItemStack content : inventory.getContents()) {
			if (ItemHelper.isPresent(content)) {
				ItemStack checkContent = ItemHelper.cloneItem(content, true);
				
				if (checkBase.equals(checkContent)) {
					// The slot's real amount is added, not the clone's: matching stacks of 64 and
					// 10 give 74.
					count += ItemHelper.getAmount(content);
				}
			}
		}
		
		return count;
	}
	
	public static final void removeItem(Inventory inventory, ItemStack item) {
		removeItem(inventory, item, 1);
	}
	
	public static final void removeItem(Inventory inventory, ItemStack item, int total) {
		ItemStack[] contents = inventory.getContents();
		ItemStack checkBase = ItemHelper.cloneItem(item, true);
		
		// Walks the slots in order, taking from the earliest matching stacks until total reaches
		// zero.
		for (int index = 0 ; index < contents.length && total > 0 ; index++) {
			ItemStack content = contents[index];
			
			if (ItemHelper.isPresent(content)) {
				ItemStack checkContent = ItemHelper.cloneItem(content, true);
				
				if (checkBase.equals(checkContent)) {
					int contentAmount = ItemHelper.getAmount(content);
					
					// Removing 70 from stacks of 64 and 10 clears the first, leaving 6 to take,
					// then drops the second to 4. If fewer items are present than total, every
					// match is cleared and the loop simply ends.
					if (total < contentAmount) {
						int leftContent = contentAmount - total;
						
						ItemHelper.setAmount(content, leftContent);
						break;
					} else {
						inventory.setItem(index, null);
						total = total - contentAmount;
					}
				}
			}
		}
	}
	
	public static final void setItem(Inventory inventory, int slot, ItemStack item) {
		inventory.setItem(slot, item);
	}
	
	public static final void addItem(Inventory inventory, ItemStack item) {
		addItem(inventory, item, 1);
	}
	
	public static final void addItem(Inventory inventory, ItemStack item, int total) {
		// The copy keeps the caller's stack unchanged; the amount then goes through
		// ItemHelper.setAmount.
		ItemStack newItem = new ItemStack(item);
		ItemHelper.setAmount(newItem, total);
		inventory.addItem(newItem);
	}
	
	public static final int indexOfItem(Inventory inventory, ItemStack item) {
		ItemStack[] contents = inventory.getContents();
		ItemStack checkBase = ItemHelper.cloneItem(item, true);
		
		for (int i=0 ; i < contents.length ; i++) {
			if (ItemHelper.isPresent(contents[i])) {
				ItemStack checkContent = ItemHelper.cloneItem(contents[i], true);
				
				if (checkBase.equals(checkContent)) {
					return i;
				}
			}
		}
		
		// -1 means no matching stack exists.
		return -1;
	}
	
	public static final int countAvailableSpace(Inventory inventory, ItemStack item, int total) {
		ItemStack checkBase = ItemHelper.cloneItem(item, true);
		// Empty slots also count at the item's own max stack size, so each adds 16 for an item
		// that stacks to 16.
		int maxStackSize = item.getMaxStackSize();
		int available = 0;
		
		for (ItemStack content : inventory.getContents()) {
			if (!ItemHelper.isPresent(content)) {
				available += maxStackSize;
				continue;
			}
			
			ItemStack checkContent = ItemHelper.cloneItem(content, true);
			
			if (checkBase.equals(checkContent)) {
				// A partly filled matching stack adds its remaining room: a stack of 40 with a max
				// of 64 adds 24.
				int room = maxStackSize - ItemHelper.getAmount(content);
				available += room;
			}
		}
		
		return available;
	}
	
	public static final boolean hasEmptySlot(Inventory inventory) {
		for (ItemStack content : inventory.getContents()) {
			if (!ItemHelper.isPresent(content)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static final int firstEmptySlot(Inventory inventory) {
		ItemStack[] contents = inventory.getContents();
		
		for (int i=0 ; i < contents.length ; i++) {
			if (!ItemHelper.isPresent(contents[i])) {
				return i;
			}
		}
		
		return -1;
	}
	
	public static final List<Integer> getEmptySlots(Inventory inventory) {
		ItemStack[] contents = inventory.getContents();
		List<Integer> list = new ArrayList<Integer>();
		
		for (int i=0; i < inventory.getSize(); i++) {
			if (!ItemHelper.isPresent(contents[i])) {
				list.add(i);
			}
		}
		
		return list;
	}
	
	public static final int countEmptySlots(Inventory inventory) {
		return getEmptySlots(inventory).size();
	}
	
	public static final boolean containsItem(Inventory inventory, ItemStack item) {
		return containsItem(inventory, item, 1);
	}
	
	public static final boolean containsItem(Inventory inventory, ItemStack item, int total) {
		int count = countItem(inventory, item);
		
		// With total 0 this is true even when nothing matches, since a count of 0 is not below 0.
		if (count >= total) {
			return true;
		} else {
			return false;
		}
	}
	
	public static final boolean isInventorySlot(InventoryType.SlotType slot) {
		// Only SlotType.OUTSIDE, a click outside the inventory window, is reported as not a slot.
		return !slot.equals(InventoryType.SlotType.OUTSIDE) ? true : false;
	}
	
	public static final boolean isChest(Inventory inventory) {
		return inventory.getType().equals(InventoryType.CHEST) ? true : false;
	}
	
	public static final boolean isPlayerInventory(Inventory inventory) {
		return inventory.getType().equals(InventoryType.PLAYER) ? true : false;
	}
	
	public static final String getCooldownKey() {
		// Prefixing the plugin name keeps this metadata key apart from keys other plugins set on
		// the same player.
		return new StringBuilder()
				.append(PluginUtil.getPluginName())
				.append("_Cooldown:Inventory")
				.toString();
	}
	
	public static final String getCloseCooldownKey() {
		// A separate key from getCooldownKey, so the open and close cooldowns are tracked
		// independently.
		return new StringBuilder()
				.append(PluginUtil.getPluginName())
				.append("_Cooldown:Inventory_Close")
				.toString();
	}
}
