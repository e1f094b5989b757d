/*
 * Drives the plug-in through the stub server and checks what its commands and listeners leave
 * behind. Before each test, start loads the plug-in named in plugin.yml and joins an op player and
 * a plain player at the world spawn. The tests then chat or fire events and read the newest
 * message, the hand stack, the world or the cancelled flag.
 */
package MidnightBlue;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PluginTest {
	/**
	 * Constructing it makes this the server Bukkit.getServer returns, and JUnit builds a fresh
	 * test object, and so a fresh server, for each test.
	 */
	Server server = new Server();
	Player op, bob;

	@BeforeEach
	void start() throws Exception {
		server.load(getClass().getClassLoader());
		op = server.join("op", "127.0.0.1");
		op.setOp(true);
		bob = server.join("bob", "127.0.0.2");
	}

	/**
	 * A player with no messages makes get(-1) throw IndexOutOfBoundsException.
	 */
	String said(Player player) { return player.getMessages().get(player.getMessages().size() - 1); }
	/**
	 * Matches only the end, so a colour prefix may come first, and a failure shows the actual
	 * message.
	 */
	void told(Player player, String message) { assertTrue(said(player).endsWith(message), said(player)); }
	void hold(Player player, Material type, int amount) { player.getInventory().setItemInHand(new ItemStack(type, amount)); }
	boolean cancelled(Event event) { server.getPluginManager().callEvent(event); return event.isCancelled(); }

	@Test
	void disableClearsRecipes() {
		// The stub server starts with three recipes, so an empty list means onDisable cleared
		// them.
		server.disable();
		assertTrue(server.getRecipes().isEmpty());
	}

	@Test
	void diceLosesOrDoublesTheHandForGold() {
		hold(op, Material.DIAMOND_SWORD, 2);
		op.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, 3));
		op.chat("/dice");
		// The roll is random, so the expected count follows the reply: a reply with Won means the
		// 2 swords doubled to 4, and any other means the hand is at 0.
		assertEquals(said(op).contains("Won") ? 4 : 0, op.getItemInHand().getAmount());
		assertFalse(op.getInventory().contains(Material.GOLD_INGOT, 1));
	}

	@Test
	void diceRefusesAnEmptyHandOrTooLittleGold() {
		bob.chat("/dice");
		told(bob, "Put The Item You Wish To Gamble.");
		hold(bob, Material.STONE, 1);
		bob.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, 2));
		bob.chat("/dice");
		told(bob, "You Must Have 3 Gold Ingots To Play.");
		assertEquals(1, bob.getItemInHand().getAmount());
	}

	@Test
	void dayAndNightSetTheTime() {
		op.chat("/night");
		assertEquals(14000, op.getWorld().getTime());
		op.chat("/day");
		assertEquals(0, op.getWorld().getTime());
	}

	@Test
	void opOnlyCommandsRefuseNonOps() {
		bob.chat("/night");
		told(bob, "You Must Be Op To Do This Command.");
		assertEquals(0, bob.getWorld().getTime());
		// Run with a sender that is no player, the command returns false.
		assertFalse(server.getPluginCommand("night").execute(message -> {}, "night", new String[0]));
	}

	@Test
	void saveSavesAndTellsEveryone() {
		op.chat("/save");
		assertEquals(1, op.getWorld().getSaves());
		told(bob, "Saving World.");
	}

	@Test
	void healRestoresHealthAndFood() {
		bob.setHealth(3);
		bob.setFoodLevel(2);
		op.setHealth(5);
		op.chat("/heal bob");
		op.chat("/heal");
		op.chat("/heal nobody");
		told(op, "Target Is Offline.");
		assertEquals(20, bob.getHealth());
		assertEquals(20, bob.getFoodLevel());
		assertEquals(20, op.getHealth());
		told(bob, "You Have Been Healed.");
	}

	@Test
	void stackFillsTheHand() {
		op.chat("/stack");
		told(op, "Put The Item You Wish To Get A Stack Of.");
		hold(op, Material.STONE, 3);
		op.chat("/stack");
		assertEquals(64, op.getItemInHand().getAmount());
	}

	@Test
	void speedSetsFlySpeedFromOneToTen() {
		op.chat("/speed 11");
		told(op, "Invalid Speed, Min: 1 - Max: 10.");
		// bob is not op, yet he gets the syntax reply rather than the op refusal.
		bob.chat("/speed");
		told(bob, "Invalid Syntax: /Speed [Speed].");
		op.chat("/speed 7");
		assertEquals(0.7F, op.getFlySpeed());
	}

	@Test
	void butcherKillsMobsAwayFromThePlayer() {
		for (int x : new int[] { 0, 5, 9 }) op.getWorld().addEntity(new LivingEntity(new Location(op.getWorld(), x, 64, 0)));
		op.chat("/butcher");
		// Both players stand at the spawn, and two of the three mobs are killed, so op, bob and
		// one mob remain.
		told(op, "Killed 2 Mobs.");
		assertEquals(3, op.getWorld().getEntities().size());
	}

	@Test
	void masterEnchantsAndRenames() {
		hold(op, Material.DIAMOND_SWORD, 1);
		op.chat("/master 128");
		told(op, "Invalid Level, Min: 1 - Max: 127.");
		op.chat("/master 5");
		ItemStack sword = op.getItemInHand();
		assertEquals(Collections.nCopies(Enchantment.values().length, 5), new ArrayList<>(sword.getEnchantments().values()));
		assertEquals(ChatColor.GREEN + "Enchanted diamond sword", sword.getItemMeta().getDisplayName());
		op.chat("/master");
		// sword is the stack read earlier, so /master must change the hand stack in place, and
		// with no level it uses 127.
		assertEquals(127, (int) sword.getEnchantments().get(Enchantment.DAMAGE_ALL));
	}

	@Test
	void getipTellsTheAddress() {
		op.chat("/getip bob");
		told(op, "127.0.0.2");
		op.chat("/getip nobody");
		told(op, "Target Is Offline.");
		op.chat("/getip");
		told(op, "Target Is Offline.");
	}

	@Test
	void hideToggles() {
		bob.setOp(true);
		op.chat("/hide");
		bob.chat("/hide");
		assertFalse(bob.canSee(op));
		assertFalse(op.canSee(bob));
		op.chat("/hide");
		assertTrue(bob.canSee(op));
	}

	@Test
	void antiGriefingRefusesNonOps() {
		// bob is in creative mode and not op, while op's TNT and bob's stone are let through.
		bob.setGameMode(GameMode.CREATIVE);
		assertTrue(cancelled(new PlayerDropItemEvent(bob)));
		assertTrue(cancelled(new BlockPlaceEvent(bob, new Block(Material.STATIONARY_LAVA))));
		assertTrue(cancelled(new BlockBreakEvent(bob, new Block(Material.MONSTER_EGGS))));
		assertTrue(cancelled(new PlayerBucketEmptyEvent(bob, Material.LAVA_BUCKET)));
		hold(bob, Material.FIREBALL, 1);
		assertTrue(cancelled(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_AIR)));
		told(bob, "You're Not Allowed To Use This Item.");
		assertFalse(cancelled(new BlockPlaceEvent(op, new Block(Material.TNT))));
		assertFalse(cancelled(new BlockPlaceEvent(bob, new Block(Material.STONE))));
	}

	@Test
	void antiSwearStarsListedWords() {
		bob.chat("Hello There");
		assertEquals("<bob> Hello There", said(op));
		bob.chat("You PRICK");
		// The line comes back lower-cased, with each of the word's five letters turned into a red
		// star followed by white.
		assertEquals("<bob> you " + String.join("", Collections.nCopies(5, ChatColor.RED + "*" + ChatColor.WHITE)), said(op));
		// Two messages in all show that op got the line once, starred, and not also as typed.
		assertEquals(2, op.getMessages().size());
	}

	@Test
	void sugarGivesSpeedAndJumpForTen() {
		hold(bob, Material.SUGAR, 9);
		cancelled(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_AIR));
		told(bob, "You Need At Least 10 Sugar To Do This.");
		assertTrue(bob.getActivePotionEffects().isEmpty());
		hold(bob, Material.SUGAR, 12);
		cancelled(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_AIR));
		// Ten of the 12 sugar are used, giving Speed and Jump for 1200 ticks at amplifier 1.
		assertEquals(2, bob.getItemInHand().getAmount());
		assertEquals("[SPEED 1200 1, JUMP 1200 1]", bob.getActivePotionEffects().toString());
	}

	@Test
	void compassTracksTheNearestPlayer() {
		// bob is at x 0, so op at 30 is nearest. away is in another world, where the stub's
		// distance throws, so this test passes only if such players are skipped.
		server.join("far", "127.0.0.3").teleport(new Location(bob.getWorld(), 90, 64, 0));
		op.teleport(new Location(bob.getWorld(), 30, 64, 0));
		server.join("away", "127.0.0.4").teleport(new Location(new World(), 0, 64, 0));
		hold(bob, Material.COMPASS, 1);
		cancelled(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_BLOCK));
		assertSame(op.getLocation(), bob.getCompassTarget());
		told(bob, "You Are Now Tracking op.");
	}

	@Test
	void compassAloneTracksSpawn() throws Exception {
		server = new Server();
		server.load(getClass().getClassLoader());
		Player alone = server.join("alone", "127.0.0.1");
		// Clearing the target first shows that the spawn comes from the click, not from the
		// default set on join.
		alone.setCompassTarget(null);
		hold(alone, Material.COMPASS, 1);
		cancelled(new PlayerInteractEvent(alone, Action.RIGHT_CLICK_AIR));
		assertSame(alone.getWorld().getSpawnLocation(), alone.getCompassTarget());
		told(alone, "There Are No Players Nearby To Track.");
	}

	@Test
	void opAndDeopOnlyFromTheConsole() {
		bob.chat("/op bob");
		told(bob, "This Command Is Only Accessible In The Console.");
		bob.chat("/deop op");
		bob.chat("/Minecraft:OP bob");
		told(bob, "This Command Is Only Accessible In The Console.");
		// Three lines gave three replies, so each attempt, the namespaced one too, got exactly one
		// reply.
		assertEquals(3, bob.getMessages().size());
	}
}
