/* Stand-in for the Bukkit API: block and item kinds (the ones the plug-in and the host name). */
package org.bukkit;

public enum Material {
	AIR(false), STONE(true), GRASS(true), DIRT(true), COBBLESTONE(true), WOOD(true), BEDROCK(true), BARRIER(true),
	WATER(false), STATIONARY_WATER(false), LAVA(false), STATIONARY_LAVA(false), SAND(true), GRAVEL(true),
	LOG(true), LEAVES(true), GLASS(true), WOOL(true), BRICK(true), STEP(true), WOOD_STEP(true),
	STONE_SLAB2(true), WOOD_STAIRS(true), COBBLESTONE_STAIRS(true), IRON_BLOCK(true), NETHERRACK(true),
	ICE(true), SNOW(false), THIN_GLASS(true), STAINED_GLASS(true), SKULL(true),
	BOW(false, 1), ARROW(false), SKULL_ITEM(false), DIAMOND_SWORD(false, 1), BOOK(false), WRITTEN_BOOK(false, 16),
	PAPER(false), LEATHER_HELMET(false, 1), IRON_HELMET(false, 1), DIAMOND_HELMET(false, 1), CHAINMAIL_HELMET(false, 1),
	GOLD_HELMET(false, 1);

	private final boolean solid;
	private final int maxStackSize;

	Material(boolean solid) {
		this(solid, 64);
	}

	Material(boolean solid, int maxStackSize) {
		this.solid = solid;
		this.maxStackSize = maxStackSize;
	}

	public boolean isSolid() {
		return solid;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	/**
	 * Uppercases the name first, so "stone" finds STONE, while Bukkit's getMaterial matches only
	 * the exact name and gives null for it.
	 */
	public static Material getMaterial(String name) {
		if (name == null) {
			return null;
		}
		try {
			return valueOf(name.toUpperCase(java.util.Locale.ROOT));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
