/*
 * Sends a block-break animation at the given block coordinates to each listed player through the
 * server's internal packet classes, tagging the packet with the entity's id and the stage.
 */
package com.torvovan.acidrain.api.version;

import com.torvovan.acidrain.api.EntityEffectSender;

import java.util.Collection;

import net.minecraft.server.v1_9_R2.BlockPosition;
import net.minecraft.server.v1_9_R2.PacketPlayOutBlockBreakAnimation;

import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class BlockBreakSenderV1_9_R2 implements EntityEffectSender {
	
	@Override
	public void playEffect(Entity entity, Collection<Player> players, int x, int y, int z, int stage) {
		
		BlockPosition blockPosition = new BlockPosition(x, y, z);
		PacketPlayOutBlockBreakAnimation packet = new PacketPlayOutBlockBreakAnimation(entity.getEntityId(), blockPosition, stage);
		
		// One packet instance goes to every player; each Player must be a CraftPlayer of this
		// server build or the cast throws, and an empty collection sends nothing.
		for (Player player : players) {
			
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
		}
		
	}
	
}
