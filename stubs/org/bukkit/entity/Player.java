// Stand-in for Bukkit's Player; an op has every permission.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		// Messages go to the console, prefixed with the name, not to a client.
		Bukkit.getConsoleSender().sendMessage("[" + name + "] " + message);
	}

}
