// Stand-in for the Minecraft server and Bukkit's static API.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static Bukkit server;
	private final Map<String, Player> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final CommandSender console;
	private final JavaPlugin plugin;

	public Bukkit(File pluginsFolder, PrintStream out) throws Exception {
		server = this;
		console = message -> out.println(message.replaceAll("§.", ""));
		PluginDescriptionFile description = new PluginDescriptionFile(YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml"))));
		plugin = (JavaPlugin) Class.forName(description.yaml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName() + "/config.yml"));
		plugin.onEnable();
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static Player getPlayer(String name) {
		// Only an exact name, ignoring case, is found here; the real server also falls back to a
		// name prefix.
		return server.players.get(name.toLowerCase());
	}

	public static Player getOfflinePlayer(String name) {
		return getPlayer(name) != null ? getPlayer(name) : new Player(name, false);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public boolean dispatch(String line) throws Exception {
		String[] words = line.split(" ");
		if(words[0].equals("stop"))
			plugin.onDisable();
		else if(words[0].equals("login")) {
			players.put(words[1].toLowerCase(), new Player(words[1], line.endsWith(" op")));
			PlayerLoginEvent event = new PlayerLoginEvent(getPlayer(words[1]), InetAddress.getByName(words[2]));
			for(Listener listener : listeners)
				for(Method method : listener.getClass().getMethods())
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
		} else {
			String label = words[1].substring(1);
			plugin.getCommand(label).getExecutor().onCommand(words[0].equals("console") ? console : getPlayer(words[0]), plugin.getCommand(label), label, Arrays.copyOfRange(words, 2, words.length));
		}
		return !words[0].equals("stop");
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new File("plugins"), System.out);
		Scanner in = new Scanner(System.in);
		while(server.dispatch(in.hasNextLine() ? in.nextLine() : "stop"));
	}

}
