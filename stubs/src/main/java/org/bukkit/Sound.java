/* Stand-in for the Bukkit API: the sounds the plug-in plays (1.9 and later names). */
package org.bukkit;

public enum Sound {
	ENTITY_BLAZE_DEATH,
	ENTITY_EXPERIENCE_ORB_PICKUP,
	BLOCK_STONE_BUTTON_CLICK_ON,
	BLOCK_WOOD_BUTTON_CLICK_ON,
	BLOCK_WATERLILY_PLACE,
	BLOCK_CHEST_OPEN
}
