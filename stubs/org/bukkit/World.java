// Stand-in for the Bukkit API: the one world, its time, saves and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {
	private long time;
	private int saves;
	private List<Entity> entities = new ArrayList<>();
	/**
	 * The spawn stays fixed at 0, 64, 0, whereas Bukkit's world lets it be moved.
	 */
	private Location spawn = new Location(this, 0, 64, 0);

	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
	public int getSaves() { return saves; }
	public void save() { saves++; }
	public Location getSpawnLocation() { return spawn; }
	public List<Entity> getEntities() { return new ArrayList<>(entities); }
	public void addEntity(Entity entity) { entities.add(entity); }
	public void removeEntity(Entity entity) { entities.remove(entity); }
	public String toString() { return "time " + time + ", saves " + saves + ", mobs " + entities.stream().filter(entity -> !(entity instanceof Player)).count(); }
}
