/*
 * Right-clicking with a compass points it at the closest other online player in the same world, or
 * at the world spawn when there is none, and tells the user whom it tracks. Distances are compared
 * across all online players.
 */
package MidnightBlue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Compass implements Listener {

	@EventHandler
	public void onCompassUse(PlayerInteractEvent event) {
		if (event.getMaterial() != Material.COMPASS) {
			return;
		}
		Player player = event.getPlayer();
		if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && !event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
			return;
		}
		Player nearest = null;
		double distance = Double.MAX_VALUE;
		for (Player target : Bukkit.getServer().getOnlinePlayers()) {
			// distance() needs both locations in one world, so players elsewhere are skipped
			// first.
			if (target != player && target.getWorld().equals(player.getWorld())) {
				double dist = player.getLocation().distance(target.getLocation());
				if (dist < distance) {
					distance = dist;
					nearest = target;
				}
			}
		}
		if (nearest == null) {
			player.setCompassTarget(player.getWorld().getSpawnLocation());
			Commands.playerMessage(ChatColor.RED + "There Are No Players Nearby To Track.", player);
			return;
		}
		if (nearest.isOnline()) {
			// The compass points at where the target stood at click time and does not follow later
			// movement.
			player.setCompassTarget(nearest.getLocation());
		}
		Commands.playerMessage(ChatColor.GREEN + "You Are Now Tracking " + nearest.getName() + ".", player);
	}
}
