/* Stand-in for the server internals of v1_9_R1: a chat packet. */
package net.minecraft.server.v1_9_R1;

import standin.nms.ChatPacket;

public class PacketPlayOutChat extends ChatPacket implements Packet {

	/**
	 * Uses position 0 here; the server's one-argument constructor uses position 1.
	 */
	public PacketPlayOutChat(IChatBaseComponent component) {
		super(component, 0);
	}

	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		super(component, position);
	}
}
