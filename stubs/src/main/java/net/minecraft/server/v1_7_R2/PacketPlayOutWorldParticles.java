/* Stand-in for the server internals of v1_7_R2: a particle packet, the particle named by its string. */
package net.minecraft.server.v1_7_R2;

import standin.nms.ParticlePacket;

public class PacketPlayOutWorldParticles extends ParticlePacket implements Packet {

	/**
	 * Offsets and speed are dropped; the server's packet sends them.
	 */
	public PacketPlayOutWorldParticles(String name, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		super(name, x, y, z, count);
	}
}
