// Stand-in for a Minecraft server: its players, one world, the plug-in's commands and the recipes.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private List<Player> players = new ArrayList<>();
	private World world = new World();
	private PluginManager manager = new PluginManager();
	private Map<String, Command> commands = new HashMap<>();
	private List<String> recipes = new ArrayList<>(Arrays.asList("stick", "torch", "workbench"));
	private JavaPlugin plugin;

	/**
	 * Each new server replaces the one Bukkit returns, whereas Bukkit lets its server be set only
	 * once.
	 */
	public Server() { Bukkit.server = this; }
	public Player[] getOnlinePlayers() { return players.toArray(new Player[0]); }
	public PluginManager getPluginManager() { return manager; }
	public Command getPluginCommand(String name) { return commands.get(name); }
	public List<String> getRecipes() { return recipes; }
	public void clearRecipes() { recipes.clear(); }

	/**
	 * Matches the whole name, ignoring case, whereas Bukkit's getPlayer also finds a player by the
	 * start of the name.
	 */
	public Player getPlayer(String name) { return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null); }

	/**
	 * Returns nothing, whereas Bukkit's broadcastMessage returns how many players received the
	 * message.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players) player.sendMessage(message);
	}

	public Player join(String name, String ip) {
		Player player = new Player(name, ip, world.getSpawnLocation());
		players.add(player);
		world.addEntity(player);
		return player;
	}

	// Reads plugin.yml, makes its commands, creates the main class and enables it.
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) commands.put(name, new Command(name));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void disable() { plugin.onDisable(); }

	// The console: loads the plug-in from the jar, then takes lines until "stop" or the end of input.
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String line = in.nextLine().trim();
			if (line.equals("stop")) break;
			try {
				server.console(line);
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.disable();
		System.out.println("Stopped, recipes left: " + server.recipes.size());
	}

	private void console(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("join")) join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
		else if (words[0].equals("op")) getPlayer(words[1]).setOp(true);
		else if (words[0].equals("mob")) world.addEntity(new LivingEntity(location(words, 1)));
		else if (words[0].equals("show")) System.out.println(getPlayer(words[1]));
		else if (words[0].equals("world")) System.out.println(world);
		else act(getPlayer(words[0]), words, line);
	}

	private void act(Player player, String[] words, String line) {
		Event event;
		switch (words[1]) {
		case "say": player.chat(line.split(" ", 3)[2]); return;
		case "hold": player.getInventory().setItemInHand(new ItemStack(material(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1)); return;
		case "give": player.getInventory().addItem(new ItemStack(material(words[2]), Integer.parseInt(words[3]))); return;
		case "mode": player.setGameMode(GameMode.valueOf(words[2].toUpperCase())); return;
		case "at": player.teleport(location(words, 2)); return;
		case "place": event = new BlockPlaceEvent(player, new Block(material(words[2]))); break;
		case "break": event = new BlockBreakEvent(player, new Block(material(words[2]))); break;
		case "drop": event = new PlayerDropItemEvent(player); break;
		case "empty": event = new PlayerBucketEmptyEvent(player, material(words[2])); break;
		case "click": event = new PlayerInteractEvent(player, words[2].equals("air") ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK); break;
		default: throw new IllegalArgumentException("Unknown line: " + line);
		}
		manager.callEvent(event);
		System.out.println(event.isCancelled() ? "Cancelled." : "Not cancelled.");
	}

	private Material material(String name) { return Material.valueOf(name.toUpperCase()); }

	private Location location(String[] words, int at) {
		return new Location(world, Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]));
	}
}
