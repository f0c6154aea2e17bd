/* Stand-in for the server internals, the part shared by every version: a particle packet. */
package standin.nms;

import standin.StandInPlayer;

public class ParticlePacket implements ServerPacket {

	private final String name;
	private final float x;
	private final float y;
	private final float z;
	private final int count;

	protected ParticlePacket(String name, float x, float y, float z, int count) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
		this.count = count;
	}

	@Override
	public void deliverTo(StandInPlayer player) {
		player.receiveParticle(name, count, x, y, z);
	}
}
