/*
 * Holds one shared, static map from player UUID to PlayerData; the getter hands out that live map
 * for direct edits.
 */
package com.torvovan.acidrain.cache;

import java.util.HashMap;
import java.util.UUID;

import com.torvovan.acidrain.data.PlayerData;

public class PlayerCache {

	/*
	 * PLAYERS CACHE
	 */
	private static final HashMap<UUID, PlayerData> players = new HashMap<UUID, PlayerData>();
	
	public static final HashMap<UUID, PlayerData> getPlayers() {
		return players;
	}
	
}
