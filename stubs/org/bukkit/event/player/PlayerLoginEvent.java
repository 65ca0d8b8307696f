// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.entity.Player;

/**
 * Lacks getAddress and results, unlike Bukkit's event.
 */
public class PlayerLoginEvent {

	private final Player player;
	private final InetAddress address;

	public PlayerLoginEvent(Player player, InetAddress address) {
		this.player = player;
		this.address = address;
	}

	public Player getPlayer() {
		return player;
	}

	public InetAddress getRealAddress() {
		return address;
	}

}
