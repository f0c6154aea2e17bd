/*
 * Vector helpers on Bukkit locations: direction vectors turned from a location's yaw and pitch,
 * difference vectors between two points (optionally flattened to the horizontal plane and
 * normalized), and a piecewise speed damping curve.
 */
package com.torvovan.acidrain.util;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class VectorUtil {

	/*
	 * GET OFFSET VECTOR
	 */
	public static final Vector getOffsetVector(Location loc, float addYaw, float addPitch) {
		
		return getOffsetVector(loc, addYaw, addPitch, 1);
		
	}
	
	public static final Vector getOffsetVector(Location loc, float addYaw, float addPitch, double multiple) {
		
		// Placing the location at the origin means only the summed yaw and pitch matter;
		// getDirection yields a unit vector, so the result has length multiple.
		Location vectorLoc = new Location(loc.getWorld(), 0, 0, 0, loc.getYaw() + addYaw, loc.getPitch() + addPitch);
		return vectorLoc.getDirection().multiply(multiple);
		
	}
	
	/*
	 * GET DIRECTION TO
	 */
	public static final Vector getDirectionTo(Location base, Location target) {
		
		return getDirectionTo(base, target, true);
		
	}
	
	public static final Vector getDirectionTo(Location base, Location target, boolean normalize) {
		
		// This is target minus base; when both points coincide it has zero length, and normalizing
		// it divides by that zero length.
		Vector relative = new Location(
				base.getWorld(), 
				target.getX() - base.getX(), 
				target.getY() - base.getY(), 
				target.getZ() - base.getZ())
				.toVector();
		
		if (normalize) {
			
			return relative.normalize();
			
		} else {
			
			return relative;
			
		}
		
	}
	
	/*
	 * GET HORIZONTAL DIRECTION TO
	 */
	public static final Vector getHorizontalDirectionTo(Location base, Location target) {
		
		return getHorizontalDirectionTo(base, target, true);
		
	}
	
	public static final Vector getHorizontalDirectionTo(Location base, Location target, boolean normalize) {
		
		// Both Y values are set to 0, so any height difference is dropped before the direction is
		// built.
		Location newBase = new Location(base.getWorld(), base.getX(), 0, base.getZ());
		Location newTarget = new Location(target.getWorld(), target.getX(), 0, target.getZ());
		
		return getDirectionTo(newBase, newTarget, normalize);
		
	}
	
	/*
	 * GET RIGHT VECTOR
	 */
	public static final Vector getRightVector(Location loc) {
		
		return getOffsetVector(loc, 90, 0);
		
	}
	
	/*
	 * GET LEFT VECTOR
	 */
	public static final Vector getLeftVector(Location loc) {
		
		return getOffsetVector(loc, -90, 0);
		
	}
	
	public static final Vector getUpVector(Location loc) {
		
		// Pitch increases downward in Bukkit, so -90 points up and +90 points down.
		return getOffsetVector(loc, 0, -90);
		
	}
	
	public static final Vector getDownVector(Location loc) {
		
		return getOffsetVector(loc, 0, 90);
		
	}
	
	/*
	 * DAMP SPEED
	 */
	public static final double dampSpeed(double speed) {
	
		// The slope is 0.2 inside [-1, 1] and 0.09 beyond, and the pieces meet at ±0.2, so the
		// curve is continuous: 0.5 gives 0.1, 3 gives 0.2 + 0.09*2 = 0.38, and -3 gives -0.38.
		if (speed > 1 || speed < -1) {
		
			if (speed > 1) {
			
				return 0.2 + (0.09 * (speed - 1));
			
			} else {
			
				return -0.2 + (0.09 * (speed + 1));
			
			}
		
		} else {
		
			return 0.2 * speed;
		
		}
	
	}
	
}
