/*
 * Handles setwarp and set for players holding lobby.setwarps. With no arguments, both commands
 * print the list of set commands. setwarp 1 saves the player's current location as Warp1 in the
 * warps config through ConfigManager.createConfigLocation.
 */
package de.norrilor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp1Command implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("setwarp")) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("lobby.setwarps")) {
				if (args.length == 0) {
					p.sendMessage("§e===============================");
					p.sendMessage("");
					p.sendMessage("            §7» §bAlle Set Commands §7«");
					p.sendMessage("");
					p.sendMessage("- §7/SetSpawn");
					p.sendMessage("- §7/SetWarp 1");
					p.sendMessage("- §7/SetWarp 2");
					p.sendMessage("- §7/SetWarp 3");
					p.sendMessage("");
					p.sendMessage("");
					p.sendMessage("§e===============================");
				} else if (args[0].equalsIgnoreCase("1")) {
					ConfigManager.createConfigLocation(p.getLocation(), "Warp1", ConfigManager.configwarpsfile, ConfigManager.configwarps);
					String prefix = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Prefix");
					prefix = prefix.replaceAll("&", "§");
					p.sendMessage(prefix+" §7Der Warp §b1 §7wurde gesetzt.");
					return true;
				} else if (args.length == 2) {
					String prefix = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Prefix");
					prefix = prefix.replaceAll("&", "§");
					p.sendMessage(prefix+" §cBitte benutze /SetWarp <Warp>");  
				}
			} else {
				p.sendMessage(Seanxlobbysystem.getnoperm());
			}
		}
	}else if (cmd.getName().equalsIgnoreCase("set") && sender instanceof Player) {
		Player p = (Player) sender;
		if (p.hasPermission("lobby.setwarps")) {
			if (args.length == 0) {
				p.sendMessage("§e===============================");
				p.sendMessage("");
				p.sendMessage("            §7» §bAlle Set Commands §7«");
				p.sendMessage("");
				p.sendMessage("- §7/SetSpawn");
				p.sendMessage("- §7/SetWarp 1");
				p.sendMessage("- §7/SetWarp 2");
				p.sendMessage("- §7/SetWarp 3");
				p.sendMessage("");
				p.sendMessage("");
				p.sendMessage("§e===============================");
			}
		}
	}
		// Every path except a stored Warp1 returns false, so Bukkit also prints the command's
		// usage text.
		return false;
	}
}
