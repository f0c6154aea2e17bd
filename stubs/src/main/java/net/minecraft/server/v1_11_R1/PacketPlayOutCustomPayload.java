/* Stand-in for the server internals of v1_11_R1: a message on a plug-in channel. */
package net.minecraft.server.v1_11_R1;

import standin.nms.PayloadPacket;

public class PacketPlayOutCustomPayload extends PayloadPacket implements Packet {

	public PacketPlayOutCustomPayload(String channel) {
		super(channel);
	}
}
