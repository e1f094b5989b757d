// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, THORNS, DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, DIG_SPEED, SILK_TOUCH, DURABILITY, ARROW_DAMAGE, ARROW_INFINITE
}
