/*
 * Right-clicking air while holding sugar trades ten sugar for a minute of Speed II and Jump Boost
 * II, provided at least ten sugar is held.
 */
package MidnightBlue;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Food implements Listener {

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (player.getItemInHand().getTypeId() == Material.SUGAR.getId() && event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
			// Counts sugar across all slots, so two stacks of five pass.
			if (!player.getInventory().contains(Material.SUGAR, 10)) {
				Commands.playerMessage(ChatColor.RED + "You Need At Least 10 Sugar To Do This.", player);
				return;
			}
			// 1200 ticks is 60 seconds at 20 ticks per second; amplifier 1 means level II.
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1200, 1));
			player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1200, 1));
			// Removes ten sugar, drawing from several stacks if needed.
			player.getInventory().removeItem(new ItemStack(Material.SUGAR.getId(), 10));
			Commands.playerMessage(ChatColor.GREEN + "You Feel A Little Hyper..", player);
		}
	}
}
