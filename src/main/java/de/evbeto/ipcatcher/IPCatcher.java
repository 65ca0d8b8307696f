/*
 * Records the address each player logs in from and lets admins look it up later. On enable the
 * plugin publishes itself through a static instance, loads its config, registers the login
 * listener and binds the ipcatcher command. The listener fills the in-memory map and, while
 * catching is on, the config file. The command reads the map for online players and the config for
 * others.
 */
package de.evbeto.ipcatcher;

import de.evbeto.ipcatcher.commands.IPCatcherCommand;
import de.evbeto.ipcatcher.listeners.PlayerLoginListener;

import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class IPCatcher extends JavaPlugin {
	
	/**
	 * Shared between the login listener, which writes it, and the show command, which reads it.
	 * Weak keys let an entry vanish once its Player object is no longer referenced.
	 */
	public WeakHashMap<Player, String> ipaddress = new WeakHashMap<>();
    public static IPCatcher instance;

    public void onEnable() {

    	// The login listener reaches the plugin only through this static field, so it must be set
    	// before events can arrive.
    	instance = this;
    	
        // Runs before the listener and command are wired up, since both read the config.
        loadConfig();          
        registerListener(new PlayerLoginListener());
        
        getCommand("ipcatcher").setExecutor(new IPCatcherCommand(this));
        
        Bukkit.getConsoleSender().sendMessage(getPrefix() + "§6" + getDescription().getName() + " v" + getDescription().getVersion() + " §ahas been activated");
    }

    public void onDisable() {
    	Bukkit.getConsoleSender().sendMessage(getPrefix() + "§6" + getDescription().getName() + " v" + getDescription().getVersion() + " §chas been deactivated");
    }

    public void loadConfig() {
        saveDefaultConfig();
        // With copyDefaults on, bundled default keys missing from the saved file are written into
        // it on the next saveConfig.
        getConfig().options().copyDefaults(true);
    }

    public void registerListener(Listener listener) {
        getServer().getPluginManager().registerEvents(listener, this);
    }

    public static IPCatcher getInstance() {
        return instance;
    }

    public String getPrefix() {
        return "§9IPCatcher§8> §r";
    }

}
