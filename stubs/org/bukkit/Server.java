// Stand-in for a Minecraft server: its players, one world, the plug-in's commands and the recipes.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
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

	public Server() { Bukkit.server = this; }
	public Player[] getOnlinePlayers() { return players.toArray(new Player[0]); }
	public PluginManager getPluginManager() { return manager; }
	public World getWorld() { return world; }
	public Command getPluginCommand(String name) { return commands.get(name); }
	public List<String> getRecipes() { return recipes; }
	public void clearRecipes() { recipes.clear(); }

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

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

}
