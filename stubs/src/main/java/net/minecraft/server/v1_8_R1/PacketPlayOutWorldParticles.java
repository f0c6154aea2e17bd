/* Stand-in for the server internals of v1_8_R1: a particle packet. */
package net.minecraft.server.v1_8_R1;

import standin.nms.ParticlePacket;

public class PacketPlayOutWorldParticles extends ParticlePacket implements Packet {

	/**
	 * Offsets, speed, longDistance and data are dropped here; the server's packet sends them all.
	 */
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		super(particle.name(), x, y, z, count);
	}
}
