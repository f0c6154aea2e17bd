/* Stand-in for the Bukkit API: the kinds of potion effect, by legacy id and name. */
package org.bukkit.potion;

import java.util.ArrayList;
import java.util.List;

public class PotionEffectType {

	private static final List<PotionEffectType> all = new ArrayList<PotionEffectType>();

	public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED");
	public static final PotionEffectType SLOW = new PotionEffectType(2, "SLOW");
	public static final PotionEffectType FAST_DIGGING = new PotionEffectType(3, "FAST_DIGGING");
	public static final PotionEffectType SLOW_DIGGING = new PotionEffectType(4, "SLOW_DIGGING");
	public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType(5, "INCREASE_DAMAGE");
	public static final PotionEffectType HEAL = new PotionEffectType(6, "HEAL");
	public static final PotionEffectType HARM = new PotionEffectType(7, "HARM");
	public static final PotionEffectType JUMP = new PotionEffectType(8, "JUMP");
	public static final PotionEffectType CONFUSION = new PotionEffectType(9, "CONFUSION");
	public static final PotionEffectType REGENERATION = new PotionEffectType(10, "REGENERATION");
	public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType(11, "DAMAGE_RESISTANCE");
	public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType(12, "FIRE_RESISTANCE");
	public static final PotionEffectType WATER_BREATHING = new PotionEffectType(13, "WATER_BREATHING");
	public static final PotionEffectType INVISIBILITY = new PotionEffectType(14, "INVISIBILITY");
	public static final PotionEffectType BLINDNESS = new PotionEffectType(15, "BLINDNESS");
	public static final PotionEffectType NIGHT_VISION = new PotionEffectType(16, "NIGHT_VISION");
	public static final PotionEffectType HUNGER = new PotionEffectType(17, "HUNGER");
	public static final PotionEffectType WEAKNESS = new PotionEffectType(18, "WEAKNESS");
	public static final PotionEffectType POISON = new PotionEffectType(19, "POISON");
	/**
	 * Only ids 1 to 20 exist in this stub. Bukkit defines further types, such as ABSORPTION, whose
	 * names and ids give null from getByName and getById here.
	 */
	public static final PotionEffectType WITHER = new PotionEffectType(20, "WITHER");

	private final int id;
	private final String name;

	protected PotionEffectType(int id, String name) {
		this.id = id;
		this.name = name;
		all.add(this);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static PotionEffectType getById(int id) {
		for (PotionEffectType type : all) {
			if (type.id == id) {
				return type;
			}
		}
		return null;
	}

	public static PotionEffectType getByName(String name) {
		for (PotionEffectType type : all) {
			// A null name gives null here, unlike Bukkit, which rejects a null name with an
			// exception.
			if (type.name.equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}

	public static PotionEffectType[] values() {
		return all.toArray(new PotionEffectType[0]);
	}

	@Override
	public String toString() {
		return "PotionEffectType[" + id + ", " + name + "]";
	}
}
