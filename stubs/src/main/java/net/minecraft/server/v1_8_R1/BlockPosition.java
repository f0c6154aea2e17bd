/* Stand-in for the server internals of v1_8_R1: a block's place. */
package net.minecraft.server.v1_8_R1;

import standin.nms.BlockPos;

public class BlockPosition extends BlockPos {

	public BlockPosition(int x, int y, int z) {
		super(x, y, z);
	}
}
