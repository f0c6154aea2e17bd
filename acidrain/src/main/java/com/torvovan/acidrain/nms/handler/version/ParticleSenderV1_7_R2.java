package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.ParticleSender;
import com.torvovan.acidrain.enums.ParticleType;

import java.util.Collection;

import net.minecraft.server.v1_7_R2.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends particles by their legacy name, the only form the 1.7 packet takes.
 */
public class ParticleSenderV1_7_R2 implements ParticleSender {
	
	/**
	 * Only the type's legacy name reaches the client. One packet is built and shared by all
	 * players, and an empty collection sends nothing.
	 */
	@Override
	public void spawnParticle(Collection<Player> players, ParticleType particleType, Location location, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {
		// The data is the particle speed; the 1.7 packet has no place for the id.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(particleType.getLegacyName(), (float) location.getX(), (float) location.getY(), (float) location.getZ(), (float) offsetX, (float) offsetY, (float) offsetZ, data, count);
		// Every player must be a CraftPlayer, or the cast throws ClassCastException.
		for (Player player : players) {
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
		}
	}
	
}
