/*
 * Plugin entry point: on enable it registers the five listeners and binds each of the eleven
 * commands to its own new Commands instance; on disable it clears the server's recipes.
 */
package MidnightBlue;

import java.util.logging.Logger;

import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public Logger logger = Logger.getLogger("Minecraft");
    private static Configuration config; 
    
	@Override
	public void onEnable(){
		PluginManager manager = getServer().getPluginManager();
        //Listeners
        manager.registerEvents(new AntiGriefing(), this);
        manager.registerEvents(new AntiSwear(), this);
        manager.registerEvents(new Food(), this);
        manager.registerEvents(new Compass(), this);
        manager.registerEvents(new Events(), this);

		//Commands
		getCommand("hide").setExecutor(new Commands(this));
		getCommand("master").setExecutor(new Commands(this));
		getCommand("butcher").setExecutor(new Commands(this));
		getCommand("speed").setExecutor(new Commands(this));
		getCommand("getip").setExecutor(new Commands(this));
		getCommand("stack").setExecutor(new Commands(this));
		getCommand("heal").setExecutor(new Commands(this));
		getCommand("save").setExecutor(new Commands(this));
		getCommand("day").setExecutor(new Commands(this));
		getCommand("night").setExecutor(new Commands(this));
		getCommand("dice").setExecutor(new Commands(this));
		}
	
	@Override
	public void onDisable(){
        // clearRecipes removes every recipe on the server, not only ones this plugin added.
        getServer().clearRecipes();
	}
}
