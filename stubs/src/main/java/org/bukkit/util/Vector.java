/* Stand-in for the Bukkit API: a three-part vector. */
package org.bukkit.util;

public class Vector {

	private double x;
	private double y;
	private double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vector multiply(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public Vector normalize() {
		return multiply(1 / length());
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Vector)) {
			return false;
		}
		Vector other = (Vector) object;
		// Components must match exactly in this stub, unlike Bukkit's Vector, which counts
		// differences below a small epsilon as equal.
		return Double.compare(x, other.x) == 0 && Double.compare(y, other.y) == 0 && Double.compare(z, other.z) == 0;
	}

	@Override
	public int hashCode() {
		return Double.valueOf(x).hashCode() * 961 + Double.valueOf(y).hashCode() * 31 + Double.valueOf(z).hashCode();
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
