/* Stand-in for the server internals of v1_7_R3: what the server sends to a player. */
package net.minecraft.server.v1_7_R3;

public interface Packet extends standin.nms.ServerPacket {
}
