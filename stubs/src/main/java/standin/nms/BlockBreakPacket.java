/* Stand-in for the server internals, the part shared by every version: a block break animation. */
package standin.nms;

import standin.StandInPlayer;

public class BlockBreakPacket implements ServerPacket {

	private final String text;

	protected BlockBreakPacket(int x, int y, int z, int stage) {
		this.text = x + " " + y + " " + z + " " + stage;
	}

	protected BlockBreakPacket(BlockPos position, int stage) {
		this(position.x, position.y, position.z, stage);
	}

	@Override
	public void deliverTo(StandInPlayer player) {
		player.receiveTitle("blockbreak", text);
	}
}
