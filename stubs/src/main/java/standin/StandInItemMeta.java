/*
 * Stand-in for the Minecraft server: the one item meta kind (also a skull meta). Besides name,
 * lore, flags, enchantments, the unbreakable flag and a skull owner, it keeps a map of extra item
 * data (getTags) that the server-internal item copies to and from.
 */
package standin;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInItemMeta implements SkullMeta {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private ItemMeta.Spigot spigot = new ItemMeta.Spigot();
	private String owner;
	private Map<String, Object> tags = new LinkedHashMap<String, Object>();

	/** Extra item data (for example attributes) kept with the item. */
	public Map<String, Object> getTags() {
		return tags;
	}

	public boolean isEmpty() {
		return displayName == null && lore == null && enchants.isEmpty() && flags.isEmpty() && !spigot.isUnbreakable()
				&& owner == null && tags.isEmpty();
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<Enchantment, Integer>(enchants);
	}

	/**
	 * ignoreLevelRestriction is ignored and any level is stored, unlike the server's meta, which
	 * refuses a level outside the enchantment's range with false unless that flag is set.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		Integer old = enchants.put(enchantment, level);
		return old == null || old != level;
	}

	public boolean removeEnchant(Enchantment enchantment) {
		return enchants.remove(enchantment) != null;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	public void removeItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.remove(flag);
		}
	}

	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	public ItemMeta.Spigot spigot() {
		return spigot;
	}

	public boolean hasOwner() {
		return owner != null;
	}

	public String getOwner() {
		return owner;
	}

	/**
	 * Always true with no length check, unlike the server's skull meta, which returns false for an
	 * owner name longer than 16 characters.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public StandInItemMeta clone() {
		StandInItemMeta copy = new StandInItemMeta();
		copy.displayName = displayName;
		copy.setLore(lore);
		copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
		copy.flags = EnumSet.noneOf(ItemFlag.class);
		copy.flags.addAll(flags);
		copy.spigot.setUnbreakable(spigot.isUnbreakable());
		copy.owner = owner;
		copy.tags = new LinkedHashMap<String, Object>(tags);
		return copy;
	}

	public Map<String, Object> serialize() {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if (displayName != null) {
			result.put("display-name", displayName);
		}
		if (lore != null) {
			result.put("lore", new ArrayList<String>(lore));
		}
		if (!enchants.isEmpty()) {
			Map<String, Object> levels = new LinkedHashMap<String, Object>();
			for (Map.Entry<Enchantment, Integer> entry : enchants.entrySet()) {
				levels.put(entry.getKey().getName(), entry.getValue());
			}
			result.put("enchants", levels);
		}
		if (!flags.isEmpty()) {
			List<String> names = new ArrayList<String>();
			for (ItemFlag flag : flags) {
				names.add(flag.name());
			}
			result.put("ItemFlags", names);
		}
		if (spigot.isUnbreakable()) {
			result.put("Unbreakable", true);
		}
		if (owner != null) {
			result.put("skull-owner", owner);
		}
		if (!tags.isEmpty()) {
			result.put("tags", new LinkedHashMap<String, Object>(tags));
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public static StandInItemMeta deserialize(Map<String, Object> args) {
		StandInItemMeta meta = new StandInItemMeta();
		meta.displayName = (String) args.get("display-name");
		if (args.get("lore") instanceof List) {
			meta.lore = new ArrayList<String>();
			for (Object line : (List<Object>) args.get("lore")) {
				meta.lore.add(String.valueOf(line));
			}
		}
		if (args.get("enchants") instanceof Map) {
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) args.get("enchants")).entrySet()) {
				Enchantment enchantment = Enchantment.getByName(entry.getKey());
				if (enchantment != null && entry.getValue() instanceof Number) {
					meta.enchants.put(enchantment, ((Number) entry.getValue()).intValue());
				}
			}
		}
		if (args.get("ItemFlags") instanceof List) {
			for (Object flag : (List<Object>) args.get("ItemFlags")) {
				meta.flags.add(ItemFlag.valueOf(String.valueOf(flag)));
			}
		}
		meta.spigot.setUnbreakable(Boolean.TRUE.equals(args.get("Unbreakable")));
		meta.owner = (String) args.get("skull-owner");
		if (args.get("tags") instanceof Map) {
			meta.tags.putAll((Map<String, Object>) args.get("tags"));
		}
		return meta;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof StandInItemMeta && serialize().equals(((StandInItemMeta) object).serialize());
	}

	@Override
	public int hashCode() {
		return serialize().hashCode();
	}

	@Override
	public String toString() {
		return "ItemMeta" + serialize();
	}
}
