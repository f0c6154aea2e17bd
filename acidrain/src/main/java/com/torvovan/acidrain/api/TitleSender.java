/*
 * Declares showing a title or subtitle to given players, with fade-in, stay and fade-out times.
 */
package com.torvovan.acidrain.api;

import java.util.Collection;

import org.bukkit.entity.Player;

public interface TitleSender {

    void sendTitle(Collection<Player> players, String title, int fadeIn, int remain, int fadeOut);

    void sendSubtitle(Collection<Player> players, String subtitle, int fadeIn, int remain, int fadeOut);
}
