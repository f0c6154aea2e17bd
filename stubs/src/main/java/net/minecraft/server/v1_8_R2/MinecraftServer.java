/* Stand-in for the server internals of v1_8_R2: the running server; recentTps is the stand-in server's live array. */
package net.minecraft.server.v1_8_R2;

import standin.StandInServer;

public class MinecraftServer {

	public final double[] recentTps = StandInServer.get().getRecentTps();

	/**
	 * Returns a new object on each call, unlike the server's, which returns the one running
	 * instance.
	 */
	public static MinecraftServer getServer() {
		return new MinecraftServer();
	}
}
