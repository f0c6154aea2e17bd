/* Stand-in for the server internals of v1_11_R1: keyed item data. */
package net.minecraft.server.v1_11_R1;

import java.util.Map;

import standin.nms.TagCompound;

public class NBTTagCompound extends TagCompound {

	public NBTTagCompound() {
	}

	NBTTagCompound(Map<String, Object> values) {
		super(values);
	}

	/**
	 * The type is ignored here; the server's getList gives an empty list for another element type.
	 */
	public NBTTagList getList(String key, int type) {
		return new NBTTagList(listAt(key));
	}
}
