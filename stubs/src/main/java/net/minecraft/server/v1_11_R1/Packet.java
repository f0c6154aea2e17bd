/* Stand-in for the server internals of v1_11_R1: what the server sends to a player. */
package net.minecraft.server.v1_11_R1;

public interface Packet extends standin.nms.ServerPacket {
}
