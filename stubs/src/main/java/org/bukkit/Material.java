/* Stand-in for the Bukkit API: block and item kinds (the ones the plug-in and the host name). */
package org.bukkit;

public enum Material {
	AIR(false), STONE(true), GRASS(true), DIRT(true), COBBLESTONE(true), WOOD(true), BEDROCK(true),
	WATER(false), STATIONARY_WATER(false), LAVA(false), STATIONARY_LAVA(false), SAND(true), GRAVEL(true),
	LOG(true), LEAVES(true), GLASS(true), WOOL(true), BRICK(true), STEP(true), WOOD_STEP(true),
	STONE_SLAB2(true), WOOD_STAIRS(true), COBBLESTONE_STAIRS(true), IRON_BLOCK(true), NETHERRACK(true),
	ICE(true), SNOW(false), THIN_GLASS(true), STAINED_GLASS(true), SKULL(true),
	BOW(false), ARROW(false), SKULL_ITEM(false), DIAMOND_SWORD(false), BOOK(false), WRITTEN_BOOK(false),
	PAPER(false), LEATHER_HELMET(false), IRON_HELMET(false), DIAMOND_HELMET(false), CHAINMAIL_HELMET(false),
	GOLD_HELMET(false);

	private final boolean solid;

	Material(boolean solid) {
		this.solid = solid;
	}

	public boolean isSolid() {
		return solid;
	}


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
