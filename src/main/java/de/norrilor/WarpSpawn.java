/*
 * Lets a player with lobby.setwarps run setspawn to save their current location as the Spawn warp
 * in the warps config through ConfigManager.createConfigLocation.
 */
package de.norrilor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class WarpSpawn implements Listener, CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
	if(cmd.getName().equalsIgnoreCase("setspawn")) {
		if (sender instanceof Player) {
			 Player p = (Player)sender;
			 if (p.hasPermission("lobby.setwarps")) {
				 if(args.length == 0){
					 ConfigManager.createConfigLocation(p.getLocation(), "Spawn", ConfigManager.configwarpsfile, ConfigManager.configwarps);
					 String prefix = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Prefix");
						prefix = prefix.replaceAll("&", "§");
					 p.sendMessage(prefix+" §7Der Warp §bSpawn §7wurde gesetzt.");
					 return true;
					 } else if(args.length == 1) {
						 String prefix = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Prefix");
						 prefix = prefix.replaceAll("&", "§");
						 p.sendMessage(prefix+" §cBitte benutze /SetSpawn");  
					 }
					 } else {
						 p.sendMessage(Seanxlobbysystem.getnoperm());
				 }
				 }
				 }
	return false;
	}
}
