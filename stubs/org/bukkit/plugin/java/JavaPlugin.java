// Stand-in for the Bukkit API: a plug-in, made by the server that loads it.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {
	private Server server = Bukkit.getServer();

	public Server getServer() { return server; }
	public Command getCommand(String name) { return server.getPluginCommand(name); }
	public void onEnable() {}
	public void onDisable() {}
}
