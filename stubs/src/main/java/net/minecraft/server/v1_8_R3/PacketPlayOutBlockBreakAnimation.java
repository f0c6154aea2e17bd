/* Stand-in for the server internals of v1_8_R3: a block break animation packet. */
package net.minecraft.server.v1_8_R3;

import standin.nms.BlockBreakPacket;

public class PacketPlayOutBlockBreakAnimation extends BlockBreakPacket implements Packet {

	/**
	 * entityId is dropped here; the server's packet keeps it and sends it with the position and
	 * stage.
	 */
	public PacketPlayOutBlockBreakAnimation(int entityId, BlockPosition position, int stage) {
		super(position, stage);
	}
}
