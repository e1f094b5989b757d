// Stand-in for the Bukkit API: an event a player causes, which a listener may cancel.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	private Player player;
	private boolean cancelled;

	public Event(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
