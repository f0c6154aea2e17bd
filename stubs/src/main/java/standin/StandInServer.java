/*
 * Stand-in for the Minecraft server: the running server. Each version's
 * org.bukkit.craftbukkit.<version>.CraftServer extends it, so the plug-in reads the version from
 * the package of the server's class.
 */
package standin;

public class StandInServer {

	private static StandInServer instance;

	/** Ticks per second over the last 1, 5 and 15 minutes, updated as the server ticks. */
	private final double[] recentTps = new double[] { 20.0, 20.0, 20.0 };

	protected StandInServer() {
		instance = this;
	}

	public static StandInServer get() {
		return instance;
	}

	/** The live array of recent ticks per second, the one the server internals expose. */
	public double[] getRecentTps() {
		return recentTps;
	}
}
