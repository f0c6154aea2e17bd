/* Stand-in for the server internals of v1_8_R2: a list in item data. */
package net.minecraft.server.v1_8_R2;

import java.util.List;

import standin.nms.TagList;

public class NBTTagList extends TagList {

	public NBTTagList() {
	}

	NBTTagList(List<Object> values) {
		super(values);
	}
}
