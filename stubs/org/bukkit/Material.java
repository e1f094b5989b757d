// Stand-in for the Bukkit API: the materials the plug-in and the console name, with their ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), BEDROCK(7), LAVA(10), STATIONARY_LAVA(11), TNT(46), FIRE(51), MONSTER_EGGS(97), FLINT_AND_STEEL(259), GOLD_INGOT(266),
	DIAMOND_SWORD(276), LAVA_BUCKET(327), COMPASS(345), SUGAR(353), MONSTER_EGG(383), FIREBALL(385);

	private int id;

	Material(int id) { this.id = id; }
	public int getId() { return id; }

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}
