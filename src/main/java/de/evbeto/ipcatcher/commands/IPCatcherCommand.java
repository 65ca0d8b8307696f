/*
 * Handles /ipcatcher for players with the admin permission, dispatching on the argument count and
 * first argument. "catch" flips the persisted flag that decides whether logins are written to the
 * config. "show <name>" answers from the in-memory map when the player is online, otherwise from
 * the config. Any other input prints the help page.
 */
package de.evbeto.ipcatcher.commands;

import de.evbeto.ipcatcher.IPCatcher;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class IPCatcherCommand implements CommandExecutor {

	IPCatcher ipcatcher;
	public IPCatcherCommand(IPCatcher ipcatcher) {
		this.ipcatcher = ipcatcher;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console and command blocks are turned away, because every later branch sends replies
		// through a Player.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ipcatcher.getPrefix() + "§cYou must be a player to use this command!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("ipcatcher.admin")) {
			player.sendMessage(ipcatcher.getPrefix() + "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that is in error.");
			return true;
		}
		
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase("catch")) {
				// The message is chosen from the old value before it is flipped: a stored true
				// prints "deactivated" and then saves false.
				boolean catchEnabled = ipcatcher.getConfig().getBoolean("IPCatcher.catch");
				if(catchEnabled)
					player.sendMessage(ipcatcher.getPrefix() + "§cThe automatic catch is now deactivated!");
				else
					player.sendMessage(ipcatcher.getPrefix() + "§aThe automatic catch is now activated!");
				
				ipcatcher.getConfig().set("IPCatcher.catch", !catchEnabled);
				// Saved at once so the listener, which reads the flag on each login, and later
				// restarts see the new value.
				ipcatcher.saveConfig();
				
			} else if(args[0].equalsIgnoreCase("show")) {
				player.sendMessage(ipcatcher.getPrefix() + "§c/ipcatcher show <name>");
			} else {
				getCommandMsg(player);
			}
		} else if(args.length == 2) {
			if(args[0].equalsIgnoreCase("show")) {
				
				// Online players are answered from the map, which the listener fills on every
				// login whatever the catch flag says.
				if(Bukkit.getOfflinePlayer(args[1]).isOnline()) {
					
					Player target = Bukkit.getPlayer(args[1]);
					// An online player can still be missing from the map, for example one who
					// joined before this plugin instance enabled.
					if(!ipcatcher.ipaddress.containsKey(target)) {
						player.sendMessage(ipcatcher.getPrefix() + "§cThis player is not registered in you ip-list!");
						return true;
					}
					
					player.sendMessage(ipcatcher.getPrefix() + "§aThe IP-Address of the player §e" + target.getName() + " §ais §6" + ipcatcher.ipaddress.get(target));
				} else {
					// Offline players are found only under their name as typed, and only if they
					// logged in while catching was on.
					if(ipcatcher.getConfig().getString("IPCatcher.ip-addresses." + args[1]) != null) {
						
						String ip = ipcatcher.getConfig().getString("IPCatcher.ip-addresses." + args[1]);
						player.sendMessage(ipcatcher.getPrefix() + "§aThe IP-Address of the player §e" + args[1] + " §ais §6" + ip);
						
					} else
						player.sendMessage(ipcatcher.getPrefix() + "§cThis player is not registered in you ip-list!");
				}
				
			} else {
				getCommandMsg(player);
			}
		} else {
			getCommandMsg(player);
		}

		return true;
	}
	
	/**
	 * Shows the plugin's name, version and first listed author from its description, then one
	 * usage line per subcommand.
	 */
	public void getCommandMsg(Player player) {
		player.sendMessage("");
		player.sendMessage(ipcatcher.getPrefix() + "§9" + ipcatcher.getDescription().getName() + "-Commands §8| §6Version§8: §e" + ipcatcher.getDescription().getVersion() + " §6by §a" + ipcatcher.getDescription().getAuthors().get(0));
		player.sendMessage("§e/ipcatcher §8- §7Shows this page");
		player.sendMessage("§e/ipcatcher catch §8- §7Enable/Disable automatic catch of any IP-Address");
		player.sendMessage("§e/ipcatcher show <name> §8- §7Show the IP-Address of a player");
		player.sendMessage("");
	}

}
