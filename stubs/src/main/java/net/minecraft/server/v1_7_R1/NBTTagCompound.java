/* Stand-in for the server internals of v1_7_R1: keyed item data. */
package net.minecraft.server.v1_7_R1;

import standin.nms.TagCompound;

public class NBTTagCompound extends TagCompound {
}
