/*
 * Declares sending a chat message to chosen players and turning an item into a string.
 */
package com.torvovan.acidrain.api;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface ChatAdapter {

    void sendMessage(Collection<Player> players, String message);

    String serializeItem(ItemStack itemStack);
}
