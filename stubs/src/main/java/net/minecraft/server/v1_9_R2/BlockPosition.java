/* Stand-in for the server internals of v1_9_R2: a block's place. */
package net.minecraft.server.v1_9_R2;

import standin.nms.BlockPos;

public class BlockPosition extends BlockPos {

	public BlockPosition(int x, int y, int z) {
		super(x, y, z);
	}
}
