/* Stand-in for the server internals of v1_8_R3: the server's copy of an item. */
package net.minecraft.server.v1_8_R3;

import standin.nms.Item;

public class ItemStack extends Item {

	public ItemStack(org.bukkit.inventory.ItemStack item) {
		super(item);
	}

	public NBTTagCompound save(NBTTagCompound compound) {
		saveTo(compound);
		return compound;
	}

	public NBTTagCompound getTag() {
		return getTagValues() == null ? null : new NBTTagCompound(getTagValues());
	}
}
