/* Stand-in for the server internals, the part shared by every version: the server's copy of an item. */
package standin.nms;

import java.util.Locale;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class Item {

	private final Material type;
	private final int amount;
	/** The item's data (the Bukkit item's extra tags), null when it has none. */
	private Map<String, Object> tag;

	protected Item(ItemStack item) {
		this.type = item.getType();
		this.amount = item.getAmount();
		ItemMeta meta = item.getItemMeta();
		if (meta instanceof StandInItemMeta && !((StandInItemMeta) meta).getTags().isEmpty()) {
			this.tag = TagCompound.copy(((StandInItemMeta) meta).getTags());
		}
	}

	protected Map<String, Object> getTagValues() {
		return tag;
	}

	public void setTag(TagCompound compound) {
		this.tag = compound == null ? null : TagCompound.copy(compound.map());
	}

	/** Writes the item as the server saves it: id, Count and its data under "tag". */
	protected void saveTo(TagCompound compound) {
		compound.setString("id", "minecraft:" + type.name().toLowerCase(Locale.ROOT));
		compound.setInt("Count", amount);
		if (tag != null) {
			compound.map().put("tag", TagCompound.copy(tag));
		}
	}

	/** Item meta of this item's type that holds this item's data. */
	public ItemMeta getBukkitMeta() {
		ItemMeta meta = new ItemStack(type, amount).getItemMeta();
		if (meta instanceof StandInItemMeta && tag != null) {
			((StandInItemMeta) meta).getTags().putAll(TagCompound.copy(tag));
		}
		return meta;
	}

	public ItemStack getBukkitCopy() {
		ItemStack item = new ItemStack(type, amount);
		item.setItemMeta(getBukkitMeta());
		return item;
	}
}
