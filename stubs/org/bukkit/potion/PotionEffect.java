// Stand-in for the Bukkit API.
package org.bukkit.potion;

public class PotionEffect {
	private PotionEffectType type;
	private int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
	public PotionEffectType getType() { return type; }
	public int getDuration() { return duration; }
	public int getAmplifier() { return amplifier; }
	public String toString() { return type + " " + duration + " " + amplifier; }
}
