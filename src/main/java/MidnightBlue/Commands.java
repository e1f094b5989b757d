/*
 * Runs the plugin's player-only commands from one onCommand that branches on the command name: a
 * dice gamble paid in gold, day, night and save controls, healing, stacking and enchanting the
 * held item, fly speed, mob killing, IP lookup and hiding. Most branches refuse non-ops with a
 * message and return false. Replies go through the static playerMessage, broadcastMessage and
 * targetMessage helpers, which the listener classes also call. Hide state lives in a per-instance
 * set of names.
 */
package MidnightBlue;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@SuppressWarnings("deprecation")
public class Commands implements CommandExecutor {
    private Main plugin;

    public Commands(Main plugin) {
    	this.plugin = plugin;
    }

    /**
     * Static, so it is shared by every Commands instance and only reflects the player who last ran
     * /hide.
     */
    public static boolean isHiding = false;
    /**
     * Main binds each command to its own Commands instance, so only the instance bound to hide
     * ever fills this set.
     */
    private java.util.Set<String> hiding = new java.util.HashSet<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// Returning false makes the server show the command's usage text to the console sender.
    	if (!(sender instanceof Player)) {
    		return false;
    	}
    	Player player = (Player) sender;
    	// Snapshot used later by /hide; it includes the sender.
    	Player[] playerList = Bukkit.getServer().getOnlinePlayers();
    	
        Random generator = new Random();
    	ItemStack inHand = player.getInventory().getItemInHand();
    	
    	Player randomPlayer = playerList[generator.nextInt(playerList.length)];
    	
//    	Dice Command
    	if (cmd.getName().equalsIgnoreCase("dice")) {
            // Range 0 to 99: a roll of 59 loses and 60 wins, giving a 40 percent win chance.
            int random = generator.nextInt(100);
    		ItemStack gold = new ItemStack(Material.GOLD_INGOT, 3);
    		// An empty hand stops the gamble before gold is checked.
    		if (player.getInventory().getItemInHand().getAmount() <= 0) {
    			playerMessage(ChatColor.RED + "Put The Item You Wish To Gamble.", sender);
    			return false;
    		}
    		
    	    // Without three gold nothing is taken and execution falls through to the final return
    	    // true.
    	    if (!player.getInventory().containsAtLeast(gold, 3)) {
    	    	playerMessage(ChatColor.RED + "You Must Have 3 Gold Ingots To Play.", sender);	
    	    }
    		else if (random < 60) {
    			playerMessage(ChatColor.RED + "You've Rolled A " + random + " And Lost.", sender);
    			// A loss removes the held stack and the three-ingot fee.
    			player.getInventory().removeItem(inHand);
    			player.getInventory().removeItem(gold);
    		}
    		else {
    			playerMessage(ChatColor.GREEN + "You've Rolled A " + random + " And Won.", sender);
    			// A win adds another stack of the same item and amount, so 16 held becomes 32, and
    			// the fee is still taken.
    			player.getInventory().addItem(inHand);
    			player.getInventory().removeItem(gold);
    		}
    	}
    	    	
    	
//    	Set Time To Day Command
    	if (cmd.getName().equalsIgnoreCase("day")) {
    		if (!player.isOp()) {
    			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
    			return false;
    		}
    		else {
    			// Time 0 is the start of the in-game day.
    			player.getWorld().setTime(0);
    			playerMessage(ChatColor.GREEN + "Time Set To Day.", sender);
    		}
    	}
    	
//    	Set Time To Night Command
    	if (cmd.getName().equalsIgnoreCase("night")) {
    		if (!player.isOp()) {
    			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
    			return false;
    		}
    		else {
    			// 14000 ticks lies in the night part of the 24000-tick day.
    			player.getWorld().setTime(14000);
    			playerMessage(ChatColor.GREEN + "Time Set To Night.", sender);
    		}
    	}
    	
//    	Save Command
    	if (cmd.getName().equalsIgnoreCase("save")) {
    		if (!player.isOp()) {
    			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
    			return false;
    		}
    		else {
    			player.getWorld().save();
    			broadcastMessage(ChatColor.GREEN + "Saving World.");
    		}
    	}
    	
//    	Heal Command
    	if (cmd.getName().equalsIgnoreCase("heal")) {
    		if (!player.isOp()) {
    			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
    			return false;
    		}
    		// No argument heals the sender, one names a target; any other count does nothing.
    		if (args.length == 0) {
				// 20 is full health and a full hunger bar for a default player.
				player.setHealth(20);
				player.setFoodLevel(20);
				playerMessage(ChatColor.GREEN + "You Have Been Healed.", sender);
			}
			if (args.length == 1) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					playerMessage(ChatColor.RED + "Target Is Offline.", sender);
					return false;
				}
				target.setHealth(20);
				target.setFoodLevel(20);
				// targetMessage looks the player up again from args[0], which was just confirmed
				// online.
				targetMessage(ChatColor.GREEN + "You Have Been Healed.", args);
				playerMessage(ChatColor.GREEN + "You Have Healed " + target.getName() + ".", sender);
			}
    	}
    	
//    	Stack Command
    	if (cmd.getName().equalsIgnoreCase("stack")) {
    		if (!player.isOp()) {
    			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
    			return false;
    		}
    		if (player.getInventory().getItemInHand().getAmount() < 1) {
    			playerMessage(ChatColor.RED + "Put The Item You Wish To Get A Stack Of.", sender);
    			return false;
    		}
    		else {
    			// The amount is changed on the held stack object directly; nothing is written back
    			// through setItemInHand.
    			inHand.setAmount(64);
    		}
    	}
    	
//    	Speed Command
    	if (cmd.getName().equalsIgnoreCase("speed")) {
    		// With no argument only the hint is shown, non-ops included, and the final return
    		// gives true.
    		if (args.length == 0) {
    			playerMessage(ChatColor.RED + "Invalid Syntax: /Speed [Speed].", sender);
    		}
    		if (args.length == 1) {
        		if (!player.isOp()) {
        			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
        			return false;
        		}
    			int speed = 0;
    			// Non-numeric input leaves speed at 0, which the range check rejects.
    			try { speed = Integer.parseInt(args[0]); } catch (NumberFormatException e) { }
    			if (speed > 0 && speed < 11) {
        			// Maps 1 to 10 onto the fly speed scale: 5 gives 0.5 and 10 gives 1.0; walking
        			// speed is untouched.
        			player.setFlySpeed(speed/10.0F);
        			playerMessage(ChatColor.GREEN + "Speed Set To " + speed + ".", sender);
    			}
    			else {
        			playerMessage(ChatColor.RED + "Invalid Speed, Min: 1 - Max: 10.", sender);
    			}
    			return true;
    		}
    	}
    	
//    	Butcher Command
    	if (cmd.getName().equalsIgnoreCase("butcher")) {
    		if (!player.isOp()) {
    			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
    			return false;
    		}
    		int dead = 0;
    		for(Entity entity : player.getWorld().getEntities()) {
    		        if (entity instanceof LivingEntity && !(entity instanceof Player)) {
    		          LivingEntity mob = (LivingEntity)entity;
							// Every non-player living entity in the world qualifies whatever its
							// range; this test only skips one standing exactly at the player's
							// location.
							if (mob.getLocation().distance(player.getLocation()) > 0.0D) {
								mob.setHealth(0);
								dead++;
							}
    		        }
    		    }
    		playerMessage(ChatColor.GREEN + "Killed " + dead + " Mobs.", sender);
    	}
    	
//    	Master Command
    	if (cmd.getName().equalsIgnoreCase("master")) {
    		if (!player.isOp()) {
    			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
    			return false;
    		}
    		
    		if (player.getInventory().getItemInHand().getAmount() < 1) {
    			playerMessage(ChatColor.RED + "Put The Item You Wish To Enchant In Your Hand.", sender);
    			return false;
    		}
    		
    		// A non-numeric level or one outside 1 to 127 is refused; no argument applies 127; two
    		// or more arguments add nothing but the item is still renamed below.
    		if (args.length == 1) {
    			int level = 0;
    			try { level = Integer.parseInt(args[0]); } catch (NumberFormatException e) { }
    			if (level < 1 || level > 127) {
    				playerMessage(ChatColor.RED + "Invalid Level, Min: 1 - Max: 127.", sender);
    				return false;
    			}
        		for (Enchantment enchantment : Enchantment.values()) {
        			ItemStack item = player.getInventory().getItemInHand();
        			// addUnsafeEnchantment ignores whether the enchantment fits the item type or
        			// its normal maximum level.
        			item.addUnsafeEnchantment(enchantment, level);
        		}
    		}
    		else if (args.length == 0) {
    			int level = 127;
        		for (Enchantment enchantment : Enchantment.values()) {
        			ItemStack item = player.getInventory().getItemInHand();
        			item.addUnsafeEnchantment(enchantment, level);
        		}
    		}
			ItemStack item = player.getInventory().getItemInHand();
			ItemMeta meta = item.getItemMeta();
			// A DIAMOND_SWORD is named "Enchanted diamond sword".
			meta.setDisplayName(ChatColor.GREEN + "Enchanted " + player.getInventory().getItemInHand().getType().name().replace("_", " ").toLowerCase());
			item.setItemMeta(meta);
			// The reply keeps upper case, e.g. "You've Enchanted A DIAMOND SWORD."
			playerMessage(ChatColor.GREEN + "You've Enchanted A " + player.getInventory().getItemInHand().getType().name().replace("_", " ") + ".", sender);
    	}

//    	Get Ip Command    	
    	if (cmd.getName().equalsIgnoreCase("getip")) {
    		if (!player.isOp()) {
    			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
    			return false;
    		}
    		// Exactly one argument is required; any other count is reported as offline.
    		Player target = args.length == 1 ? Bukkit.getServer().getPlayer(args[0]) : null;
    		if (target != null) {
    			playerMessage(ChatColor.RED + target.getName() + "'s Ip Is: " + ChatColor.GREEN + target.getAddress().getHostString(), sender);
    		}
    		else {
    			playerMessage(ChatColor.RED + "Target Is Offline.", sender);
    		}
    	}
    	
//    	Hide Command
    	if (cmd.getName().equalsIgnoreCase("hide")) {
    		if (!player.isOp()) {
    			playerMessage(ChatColor.RED + "You Must Be Op To Do This Command.", sender);
    			return false;
    		}
    		// With no argument the name is toggled: add succeeds the first time, and a repeat
    		// removes it. With arguments the set is untouched and the current state is reapplied.
    		if (args.length == 0 && !hiding.add(player.getName())) {
    			hiding.remove(player.getName());
    		}
    		isHiding = hiding.contains(player.getName());
    		if (isHiding) {
    			playerMessage(ChatColor.GREEN + "You're Now Hiding.", sender);
    			for(Player p : playerList) {
    				p.hidePlayer(player);
    			}
    			return true;
    		}
    		else {
    			playerMessage(ChatColor.GREEN + "You're Now Visible.", sender);
    			for(Player p : playerList) {
    				p.showPlayer(player);
    			}
    			return true;
    		}
    	}
    	// Commands that did not return earlier report success.
    	return true;
    }
    
    protected static void playerMessage(String message, CommandSender sender) {
    	// Every caller passes a Player, so the cast holds.
    	Player player = (Player) sender;
    	player.sendMessage(ChatColor.GOLD + "[Midnight Blue] " + message);
    }
    
	protected static void broadcastMessage(String message) {
		Bukkit.broadcastMessage(ChatColor.GOLD + "[Midnight Blue] " + message);
	}
    
    protected static void targetMessage(String message, String[] args) {
    	Player target = Bukkit.getServer().getPlayer(args[0]);
    	target.sendMessage(ChatColor.GOLD + "[Midnight Blue] " + message);
    }
}
