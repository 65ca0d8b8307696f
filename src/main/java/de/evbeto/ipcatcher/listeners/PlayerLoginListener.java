/*
 * Captures the connecting address at login, stripped of its leading slash. The address always goes
 * into the plugin's in-memory map, but it is written to the config under the player's name only
 * while the catch flag is on.
 */
package de.evbeto.ipcatcher.listeners;

import de.evbeto.ipcatcher.IPCatcher;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLoginListener implements Listener {

	@EventHandler
	public void on(PlayerLoginEvent event) {
	
		Player player = event.getPlayer();
		boolean catchEnabled = IPCatcher.getInstance().getConfig().getBoolean("IPCatcher.catch");
		String ipaddress = event.getRealAddress().toString();
		
		// substring(1) drops the leading '/' of InetAddress.toString()
		if(catchEnabled) {
			IPCatcher.getInstance().getConfig().set("IPCatcher.ip-addresses." + player.getName(), ipaddress.substring(1));
			// Saved per login so a recorded address survives a restart.
			IPCatcher.getInstance().saveConfig();
		}
		
		// Done whether or not catching is enabled, so show works for any online player who joined
		// while the plugin was running.
		IPCatcher.getInstance().ipaddress.put(player, ipaddress.substring(1));
	}
	
}
