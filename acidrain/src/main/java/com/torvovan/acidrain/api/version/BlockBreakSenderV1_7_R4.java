/*
 * Sends a block-break animation to each listed player at the block that holds the entity's current
 * location, tagged with the entity's id and the given stage.
 */
package com.torvovan.acidrain.api.version;

import com.torvovan.acidrain.api.EntityEffectSender;

import java.util.Collection;

import net.minecraft.server.v1_7_R4.PacketPlayOutBlockBreakAnimation;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class BlockBreakSenderV1_7_R4 implements EntityEffectSender {

	@Override
	public void playEffect(Entity entity, Collection<Player> players, int x, int y, int z, int stage) {

		Location loc = entity.getLocation();
		// getBlockX, getBlockY and getBlockZ floor the location to whole blocks, so an entity at x
		// = -0.5 maps to block x = -1.
		PacketPlayOutBlockBreakAnimation packet = new PacketPlayOutBlockBreakAnimation(entity.getEntityId(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), stage);

		// The single packet goes to every player; a non-CraftPlayer makes the cast throw.
		for (Player player : players) {

			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
		}

	}

}
