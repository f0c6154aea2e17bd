/* Stand-in for the server internals of v1_8_R3: a text in item data. */
package net.minecraft.server.v1_8_R3;

import standin.nms.TagString;

public class NBTTagString extends TagString {

	public NBTTagString(String value) {
		super(value);
	}
}
