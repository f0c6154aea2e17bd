/* Stand-in for the server internals of v1_7_R4: a chat packet. */
package net.minecraft.server.v1_7_R4;

import standin.nms.ChatPacket;

public class PacketPlayOutChat extends ChatPacket implements Packet {

	public PacketPlayOutChat(IChatBaseComponent component) {
		super(component, 0);
	}

	public PacketPlayOutChat(IChatBaseComponent component, int position) {
		super(component, position);
	}
}
