// Stand-in for the Bukkit API: a mob, or a player; it dies and leaves the world at health 0.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(Location location) { super(location); }
	public double getHealth() { return health; }

	public void setHealth(double health) {
		this.health = health;
		if (health <= 0) getWorld().removeEntity(this);
	}
}
