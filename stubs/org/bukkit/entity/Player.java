// Stand-in for the Bukkit API: a player, with the messages it has received.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends LivingEntity implements CommandSender {
	private String name;
	private InetSocketAddress address;
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int foodLevel = 20;
	private float flySpeed = 0.1F;
	private Location compassTarget;
	private PlayerInventory inventory = new PlayerInventory();
	private Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private Set<String> hidden = new TreeSet<>();
	private List<String> messages = new ArrayList<>();

	public Player(String name, String ip, Location location) {
		super(location);
		this.name = name;
		address = InetSocketAddress.createUnresolved(ip, 25565);
		compassTarget = location.getWorld().getSpawnLocation();
	}

	public String getName() { return name; }
	public InetSocketAddress getAddress() { return address; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	public boolean isOnline() { return Arrays.asList(Bukkit.getServer().getOnlinePlayers()).contains(this); }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public float getFlySpeed() { return flySpeed; }
	/**
	 * Takes any value, whereas Bukkit throws IllegalArgumentException for a speed below -1 or
	 * above 1.
	 */
	public void setFlySpeed(float flySpeed) { this.flySpeed = flySpeed; }
	public Location getCompassTarget() { return compassTarget; }
	public void setCompassTarget(Location compassTarget) { this.compassTarget = compassTarget; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
	public boolean canSee(Player player) { return !hidden.contains(player.getName()); }
	public void hidePlayer(Player player) { hidden.add(player.getName()); }
	public void showPlayer(Player player) { hidden.remove(player.getName()); }
	public List<String> getMessages() { return messages; }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(name + " <- " + message.replaceAll("\u00a7.", ""));
	}

	public void chat(String line) {
		Server server = Bukkit.getServer();
		boolean command = line.startsWith("/");
		Event event = command ? new PlayerCommandPreprocessEvent(this, line) : new AsyncPlayerChatEvent(this, line);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) return;
		if (!command) {
			// Broadcasts the line as typed in Bukkit's default chat format, and since this event
			// has no setMessage or setFormat, a listener can only cancel it.
			server.broadcastMessage("<" + name + "> " + line);
			return;
		}
		String[] words = line.substring(1).split(" ");
		// Only commands from plugin.yml are found here, so a built-in or namespaced label gets the
		// stub's unknown-command reply.
		Command known = server.getPluginCommand(words[0].toLowerCase());
		if (known == null) sendMessage("Unknown command.");
		else known.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public String toString() {
		return name + (op ? " (op)" : "") + ": " + gameMode + " at " + getLocation() + ", health " + getHealth() + ", food " + foodLevel + ", fly speed " + flySpeed
				+ ", " + inventory + ", effects " + effects.values() + ", compass " + compassTarget + ", hides " + hidden;
	}
}
