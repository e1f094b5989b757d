/*
 * Cancels griefing actions by non-op players: dropping items while in creative mode, placing or
 * breaking listed block types, using certain items, and emptying lava buckets. Each handler checks
 * op status first, then cancels the event and sends the player a red notice through
 * Commands.playerMessage.
 */
package MidnightBlue;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Covers the numeric type id calls in onPlayerInteract.
 */
@SuppressWarnings("deprecation")
public class AntiGriefing implements Listener {

	@EventHandler
	public void dropItemEvent(PlayerDropItemEvent event) {
		Player player = event.getPlayer();
		if (!player.isOp()) {
			if (player.getGameMode().equals(GameMode.CREATIVE)) {
				event.setCancelled(true);
				Commands.playerMessage(ChatColor.RED + "You May Not Drop Items.", player);
			}
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		Player player = event.getPlayer();
		Block block = event.getBlock();
		if (!player.isOp()) {
			// Both LAVA and STATIONARY_LAVA are listed, so either block form of lava is refused;
			// lava poured from a bucket is caught in onEmptyBucket instead.
			if (block.getType() == Material.BEDROCK || block.getType() == Material.TNT || block.getType() == Material.LAVA
					|| block.getType() == Material.STATIONARY_LAVA || block.getType() == Material.FIRE || block.getType() == Material.MONSTER_EGGS) {
				event.setCancelled(true);
				Commands.playerMessage(ChatColor.RED + "You're Not Allowed To Use This Block.", player);
			}
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		Block block = event.getBlock();
		if (!player.isOp()) {
			// Only bedrock and monster egg blocks are protected from breaking, so TNT or fire
			// placed by ops can still be removed by anyone.
			if (block.getType() == Material.BEDROCK || block.getType() == Material.MONSTER_EGGS) {
				event.setCancelled(true);
				Commands.playerMessage(ChatColor.RED + "You're Not Allowed To Break This Block.", player);
			}
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		if (!player.isOp()) {
			// No action is checked, so left clicks and clicks on air are cancelled too, not just
			// uses on blocks.
			if (player.getItemInHand().getTypeId() == Material.MONSTER_EGG.getId() || player.getItemInHand().getTypeId() == Material.FLINT_AND_STEEL.getId()
					|| player.getItemInHand().getTypeId() == Material.FIREBALL.getId()) {
				event.setCancelled(true);
				Commands.playerMessage(ChatColor.RED + "You're Not Allowed To Use This Item.", player);
			}
		}
	}

	@EventHandler
	public void onEmptyBucket(PlayerBucketEmptyEvent event) {
		Player player = event.getPlayer();
		Material bucket = event.getBucket();
		if (!player.isOp()) {
			// Only lava buckets are blocked; water buckets still empty normally.
			if (bucket.equals(Material.LAVA_BUCKET)) {
				event.setCancelled(true);
				Commands.playerMessage(ChatColor.RED + "You're Not Allowed To Place Lava.", player);
			}
		}
	}

}
