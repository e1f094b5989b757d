// Stand-in for the Bukkit API: a right click with the item in hand.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event {
	private Action action;

	public PlayerInteractEvent(Player player, Action action) { super(player); this.action = action; }
	public Action getAction() { return action; }
	public Material getMaterial() { return getPlayer().getItemInHand().getType(); }
}
