/* Stand-in for the server internals of v1_8_R2: keyed item data. */
package net.minecraft.server.v1_8_R2;

import java.util.Map;

import standin.nms.TagCompound;

public class NBTTagCompound extends TagCompound {

	public NBTTagCompound() {
	}

	NBTTagCompound(Map<String, Object> values) {
		super(values);
	}

	/**
	 * The type argument is ignored here; the server's version returns an empty list unless the
	 * entry is a list of that type.
	 */
	public NBTTagList getList(String key, int type) {
		return new NBTTagList(listAt(key));
	}
}
