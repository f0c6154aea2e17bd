/*
 * Declares sending one message to a given collection of players.
 */
package com.torvovan.acidrain.api;

import java.util.Collection;

import org.bukkit.entity.Player;

public interface MessageBroadcaster {

    void broadcast(Collection<Player> players, String message);
}
