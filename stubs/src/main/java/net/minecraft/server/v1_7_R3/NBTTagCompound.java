/* Stand-in for the server internals of v1_7_R3: keyed item data. */
package net.minecraft.server.v1_7_R3;

import standin.nms.TagCompound;

public class NBTTagCompound extends TagCompound {
}
