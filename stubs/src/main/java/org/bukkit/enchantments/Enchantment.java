/* Stand-in for the Bukkit API: item enchantments, by name and legacy id. */
package org.bukkit.enchantments;

import java.util.ArrayList;
import java.util.List;

public class Enchantment {

	private static final List<Enchantment> all = new ArrayList<Enchantment>();

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(0, "PROTECTION_ENVIRONMENTAL");
	public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL");
	public static final Enchantment DIG_SPEED = new Enchantment(32, "DIG_SPEED");
	public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY");
	public static final Enchantment ARROW_INFINITE = new Enchantment(51, "ARROW_INFINITE");

	private final int id;
	private final String name;

	protected Enchantment(int id, String name) {
		this.id = id;
		this.name = name;
		all.add(this);
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : all) {
			if (enchantment.name.equals(name)) {
				return enchantment;
			}
		}
		return null;
	}

	public static Enchantment[] values() {
		return all.toArray(new Enchantment[0]);
	}

	@Override
	public String toString() {
		return "Enchantment[" + id + ", " + name + "]";
	}
}
