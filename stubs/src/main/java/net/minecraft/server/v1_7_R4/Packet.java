/* Stand-in for the server internals of v1_7_R4: what the server sends to a player. */
package net.minecraft.server.v1_7_R4;

public interface Packet extends standin.nms.ServerPacket {
}
