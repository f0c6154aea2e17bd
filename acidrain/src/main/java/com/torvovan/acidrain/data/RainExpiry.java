/*
 * Read-only holder for a single long expiry time, set once at construction.
 */
package com.torvovan.acidrain.data;

public class RainExpiry {

	private long expiredTime;
	
	public RainExpiry(long expired) {
		
		this.expiredTime = expired;
	}

	// Get Method
	public final long getExpiredTime() {
		
		return this.expiredTime;
	}
	
}
