/* Stand-in for the server internals of v1_8_R2: a title packet. */
package net.minecraft.server.v1_8_R2;

import standin.nms.TitlePacket;

public class PacketPlayOutTitle extends TitlePacket implements Packet {

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		super(action, text);
	}

	/**
	 * Empty here; the server's constructor makes a packet carrying the fade-in, stay and fade-out
	 * times.
	 */
	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
	}

	public enum EnumTitleAction {
		TITLE,
		SUBTITLE
	}
}
