/* Stand-in for the server internals, the part shared by the versions from 1.8: a block's place. */
package standin.nms;

public class BlockPos {

	final int x;
	final int y;
	final int z;

	protected BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
