/*
 * Wraps a Bukkit Inventory with per-slot behaviour: for each slot index it keeps a string action
 * and a string command per ClickType, plus a per-slot editable flag, alongside an inventory-wide
 * editable flag, an optional close action and click and open sounds. Setters return this so calls
 * chain, and the slot-based setters skip any slot outside 0 to inventory size minus one without
 * error. The per-slot maps are created lazily by getClickActions and getClickCommands, so even
 * read calls add an empty map for a slot. clearSlot wipes the item and every per-slot record at
 * once.
 */
package com.torvovan.acidrain.data;

import com.torvovan.acidrain.enums.SoundEffect;

import java.util.HashMap;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerData {

	private Inventory inventory;
	/**
	 * Outer key is the slot index and the inner map goes from click type to its action string;
	 * clickCommands has the same shape.
	 */
	private HashMap<Integer, HashMap<ClickType, String>> clickActions = new HashMap<Integer, HashMap<ClickType, String>>();
	private HashMap<Integer, HashMap<ClickType, String>> clickCommands = new HashMap<Integer, HashMap<ClickType, String>>();
	private HashMap<Integer, Boolean> slotEditable = new HashMap<Integer, Boolean>();
	private boolean isEditable;
	private String closeAction;
	private SoundEffect clickSound;
	private SoundEffect openSound;
	
	/**
	 * Defaults are not editable, no close action, the wooden-button click sound and the chest-open
	 * sound; the longer constructors override these from left to right.
	 */
	public PlayerData(Inventory inventory) {
		
		this.inventory = inventory;
		this.isEditable = false;
		this.closeAction = null;
		this.clickSound = SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	
	public PlayerData(Inventory inventory, boolean isEditable) {
		
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = null;
		this.clickSound = SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	
	public PlayerData(Inventory inventory, boolean isEditable, String closeMenu) {
		
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = closeMenu;
		this.clickSound = SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	
	public PlayerData(Inventory inventory, boolean isEditable, String closeMenu, SoundEffect soundClick) {
		
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = closeMenu;
		this.clickSound = soundClick;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	
	public PlayerData(Inventory inventory, boolean isEditable, String closeMenu, SoundEffect soundClick, SoundEffect soundOpen) {
		
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = closeMenu;
		this.clickSound = soundClick;
		this.openSound = soundOpen;
	}

	// Set property method
	public final PlayerData setItem(int slot, ItemStack item) {
		
		if (this.isValidSlot(slot)) {
			
			if (this.getInventory().getItem(slot) != null) {
				
				this.clearSlot(slot);
			}
			
			this.getInventory().setItem(slot, item);
		}
		
		return this;
	}
	
	// Set AllClick property method
	public final PlayerData setAllClickActions(int slot, String action) {
		
		return this.setClickAction(slot, null, action);
	}

	/**
	 * A null click fills in the action for every ClickType value; for example setClickAction(3,
	 * null, a) maps each click type on slot 3 to a, overwriting earlier entries.
	 */
	public final PlayerData setClickAction(int slot, ClickType click, String action) {
		
		if (this.isValidSlot(slot)) {
			
			if (click == null) {
				
				for (ClickType currentClick : ClickType.values()) {
					
					this.getClickActions(slot).put(currentClick, action);
				}
				
				return this;
			}
			
			this.getClickActions(slot).put(click, action);
		}
		
		return this;
	}
	
	public final PlayerData setAllClickCommands(int slot, String command) {
		
		return this.setClickCommand(slot, null, command);
	}
	
	/**
	 * Same rules as setClickAction, writing to the command map instead.
	 */
	public final PlayerData setClickCommand(int slot, ClickType click, String command) {
		
		if (this.isValidSlot(slot)) {
			
			if (click == null) {
				
				for (ClickType currentClick : ClickType.values()) {
					
					this.getClickCommands(slot).put(currentClick, command);
				}
				
				return this;
			}
			
			this.getClickCommands(slot).put(click, command);
		}
		
		return this;
	}
	
	public final PlayerData setSlotEditable(int slot, boolean isEditable) {
		
		if (this.isValidSlot(slot)) {
			
			// Records a per-slot flag read by isSlotEditable; it does not change the
			// inventory-wide isEditable.
			this.slotEditable.put(slot, isEditable);
		}
		
		return this;
	}
	
	public final PlayerData setCloseAction(String closeAction) {
		
		this.closeAction = closeAction;
		
		return this;
	}
	
	public final PlayerData setClickSound(SoundEffect sound) {
		
		this.clickSound = sound;
		
		return this;
	}
	
	public final PlayerData setOpenSound(SoundEffect sound) {
		
		this.openSound = sound;
		
		return this;
	}
	
	// Contain property method
	public final boolean isEditable() {
		
		return this.isEditable;
	}
	
	public final boolean hasCloseAction() {
		
		return this.closeAction != null;
	}
	
	public final boolean hasClickSound() {
		
		return this.clickSound != null;
	}
	
	public final boolean hasOpenSound() {
		
		return this.openSound != null;
	}
	
	/**
	 * Goes through getClickActions, so it creates an empty map for the slot if none exists; it
	 * does not check the slot range.
	 */
	public final boolean hasClickAction(int slot, ClickType click) {
		
		return this.getClickActions(slot).containsKey(click);
	}
	
	public final boolean hasClickCommand(int slot, ClickType click) {
		
		return this.getClickCommands(slot).containsKey(click);
	}
	
	public final boolean containsEditableSlot(int slot) {
		
		return this.slotEditable.containsKey(slot);
	}
	
	// Get Clicks property method
	public final HashMap<ClickType, String> getClickActions(int slot) {
		
		// Creates the slot's empty map on first use, so the returned map is never null and writes
		// to it are kept.
		this.initClickActions(slot);
		
		return this.clickActions.get(slot);
	}
	
	public final HashMap<ClickType, String> getClickCommands(int slot) {
		
		this.initClickCommands(slot);
		
		return this.clickCommands.get(slot);
	}
	
	public final void initClickActions(int slot) {
		
		if (!this.clickActions.containsKey(slot)) {
			
			HashMap<ClickType, String> emptyMap = new HashMap<ClickType, String>();
			this.clickActions.put(slot, emptyMap);
		}
	}
	
	public final void initClickCommands(int slot) {
		
		if (!this.clickCommands.containsKey(slot)) {
			
			HashMap<ClickType, String> emptyMap = new HashMap<ClickType, String>();
			this.clickCommands.put(slot, emptyMap);
		}
	}
	
	/**
	 * Valid slots run from 0 to size minus one; for a 27-slot inventory, 26 passes and 27 fails.
	 */
	public final boolean isValidSlot(int slot) {
		
		if (slot < 0 || slot >= this.getInventory().getSize()) {
			
			return false;
		}
		
		return true;
	}

	// Get property method
	public final Inventory getInventory() {
		
		return this.inventory;
	}
	
	public final String getCloseAction() {
		
		return this.hasCloseAction() ? this.closeAction : null;
	}
	
	public final SoundEffect getClickSound() {
		
		return this.hasClickSound() ? this.clickSound : null;
	}
	
	public final SoundEffect getOpenSound() {
		
		return this.hasOpenSound() ? this.openSound : null;
	}
	
	public final String getClickAction(int slot, ClickType click) {
		
		return this.hasClickAction(slot, click) ? this.getClickActions(slot).get(click) : null;
	}
	
	public final String getClickCommand(int slot, ClickType click) {
		
		return this.hasClickCommand(slot, click) ? this.getClickCommands(slot).get(click) : null;
	}
	
	public final boolean isSlotEditable(int slot) {
		
		// Slots never given a flag report false, whatever the inventory-wide isEditable says.
		return this.containsEditableSlot(slot) ? this.slotEditable.get(slot) : false;
	}
	
	// Contain (Has) property method
	public final boolean hasItem(int slot) {
		
		return this.getItem(slot) != null;
	}
	
	// Get Item property method
	public final ItemStack getItem(int slot) {
		
		return this.getInventory().getItem(slot);
	}
	
	// Clear property method
	public final PlayerData clearItem(int slot) {
		
		this.getInventory().setItem(slot, null);
		
		return this;
	}
	
	/**
	 * Removes the whole per-slot map; a later read through getClickActions recreates an empty one.
	 */
	public final PlayerData clearClickActions(int slot) {
		
		if (this.clickActions.containsKey(slot)) { 
			
			this.clickActions.remove(slot);
		}
		
		return this;
	}
	
	public final PlayerData removeClickAction(int slot, ClickType click) {
		
		if (this.hasClickAction(slot, click)) { 
			
			this.getClickActions(slot).remove(click);
		}
		
		return this;
	}
	
	public final PlayerData clearClickCommands(int slot) {
		
		if (this.clickCommands.containsKey(slot)) { 
			
			this.clickCommands.remove(slot);
		}
		
		return this;
	}
	
	public final PlayerData removeClickCommand(int slot, ClickType click) {
		
		if (this.hasClickCommand(slot, click)) { 
			
			this.getClickCommands(slot).remove(click);
		}
		
		return this;
	}
	
	public final PlayerData clearSlotEditable(int slot) {
		
		if (this.containsEditableSlot(slot)) { 
			
			this.slotEditable.remove(slot);
		}
		
		return this;
	}
	
	/**
	 * Clears the item first, then actions, commands and the editable flag; each step does nothing
	 * when nothing is stored.
	 */
	public final PlayerData clearSlot(int slot) {
		
		this.clearItem(slot);
		this.clearClickActions(slot);
		this.clearClickCommands(slot);
		this.clearSlotEditable(slot);
		
		return this;
	}
	
}
