package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.ValueProvider;

import net.minecraft.server.v1_7_R3.MinecraftServer;

/**
 * Gives the server's ticks per second over the last minute.
 */
public class TpsProviderV1_7_R3 implements ValueProvider {
	
	/**
	 * The value is read fresh from the server on each call, and nothing is cached here.
	 */
	@Override
	public double getValue() {
		// recentTps holds the 1, 5 and 15 minute averages; index 0 is the last minute.
		return MinecraftServer.getServer().recentTps[0];
	}
	
}
