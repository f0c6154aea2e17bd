package com.torvovan.acidrain.enums;

import java.util.Arrays;
import java.util.Collection;

/**
 * Equipment slots with the numeric ids of the legacy equipment array: 0 is the hand, 1 to 4 the
 * armour from boots up, 5 the off hand.
 */
public enum EquipmentSlot {
	
	/**
	 * Listed in declaration order, not id order. Ids must stay unique, since getSlot returns the
	 * first match.
	 */
	MAINHAND(0),
	OFFHAND(5),
	HELMET(4),
	CHESTPLATE(3),
	LEGGINGS(2),
	BOOTS(1);
	
	private final int id;
	
	private EquipmentSlot(int id) {
		this.id = id;
	}
	
	public final int getId() {
		return this.id;
	}
	
	/**
	 * Null when no slot has that id.
	 */
	public static final EquipmentSlot getSlot(int id) {
		for (EquipmentSlot slot : values()) {
			if (slot.getId() == id) {
				return slot;
			}
		}
		return null;
	}
	
	public static final Collection<EquipmentSlot> getSlots() {
		// Fixed-size list; add and remove throw.
		return Arrays.asList(values());
	}
	
}
