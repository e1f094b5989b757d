// Stand-in for the Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType { SPEED, JUMP }
