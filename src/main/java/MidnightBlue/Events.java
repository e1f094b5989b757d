/*
 * Stops players from running op and deop, telling them to use the console instead. It runs at
 * highest priority and normalises the command before checking.
 */
package MidnightBlue;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Events implements Listener {
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onCommand(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		// Lowercases and strips a namespace, so "/minecraft:OP" becomes "/op".
		String message = event.getMessage().toLowerCase().replaceFirst("^/\\w+:", "/");
		//Prevent Ops
		if (message.startsWith("/op")) {
			event.setCancelled(true);
			Commands.playerMessage(ChatColor.RED + "This Command Is Only Accessible In The Console.", player);
		}
		//Prevent Deops
		if (message.startsWith("/deop")) {
			event.setCancelled(true);
			Commands.playerMessage(ChatColor.RED + "This Command Is Only Accessible In The Console.", player);
		}
	}
}
