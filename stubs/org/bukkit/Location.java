// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Keeps no yaw or pitch, which Bukkit's Location has.
 */
public class Location {
	private World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public World getWorld() { return world; }
	public double distance(Location other) {
		if (world != other.world) throw new IllegalArgumentException("Cannot measure distance between worlds");
		return Math.sqrt(Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2));
	}
	public String toString() { return x + " " + y + " " + z; }
}
