package com.torvovan.acidrain.nms.handler.version;

import com.torvovan.acidrain.api.ParticleSender;
import com.torvovan.acidrain.enums.ParticleType;

import java.util.Collection;

import net.minecraft.server.v1_8_R2.EnumParticle;
import net.minecraft.server.v1_8_R2.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends particles by the version's EnumParticle, whose names are the ParticleType constants.
 */
public class ParticleSenderV1_8_R2 implements ParticleSender {
	
	/**
	 * One packet is built and shared by all players, and an empty collection sends nothing.
	 */
	@Override
	public void spawnParticle(Collection<Player> players, ParticleType particleType, Location location, int count, double offsetX, double offsetY, double offsetZ, int id, float data) {
		// valueOf throws IllegalArgumentException if this version's EnumParticle has no constant
		// of that name, before any packet is sent.
		EnumParticle particle = EnumParticle.valueOf(particleType.name());
		// The data is the particle speed and the id goes along as extra data; true lets players
		// far off see it.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(particle, true, (float) location.getX(), (float) location.getY(), (float) location.getZ(), (float) offsetX, (float) offsetY, (float) offsetZ, data, count, id);
		// Every player must be a CraftPlayer, or the cast throws ClassCastException.
		for (Player player : players) {
			((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
		}
	}
	
}
