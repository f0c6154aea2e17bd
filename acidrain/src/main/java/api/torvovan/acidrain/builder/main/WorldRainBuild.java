/*
 * Holds a single value, expired, fixed at construction and read back through getExpired.
 */
package api.torvovan.acidrain.builder.main;

public class WorldRainBuild {
	
	private long expired;
	
	public WorldRainBuild(long expired) {
		this.expired = expired;
	}
	
	public final long getExpired() {
		return expired;
	}
}
