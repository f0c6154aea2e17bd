/* Stand-in for the server internals of v1_7_R2: a block break animation packet. */
package net.minecraft.server.v1_7_R2;

import standin.nms.BlockBreakPacket;

public class PacketPlayOutBlockBreakAnimation extends BlockBreakPacket implements Packet {

	/**
	 * The entity id is dropped; the server's packet sends it.
	 */
	public PacketPlayOutBlockBreakAnimation(int entityId, int x, int y, int z, int stage) {
		super(x, y, z, stage);
	}
}
