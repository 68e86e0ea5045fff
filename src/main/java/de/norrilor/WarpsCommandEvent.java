/*
 * Lets players with lobby.setwarps save their current location as warp 2 or 3 by typing the exact
 * command text. The message is intercepted before normal command handling and cancelled once the
 * location is saved. Both handlers see every command, and each acts only on its own exact message.
 */
package de.norrilor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class WarpsCommandEvent implements Listener {
	
	@EventHandler
	public void onWarp2Command(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		// Without the permission, the message passes on untouched.
		if(p.hasPermission("lobby.setwarps")) {
			// The whole message must match, ignoring case; "/setwarp 02" or a trailing space does
			// not match.
			if(e.getMessage().equalsIgnoreCase("/setwarp 2")) {
				// Saved under the key "Warp2" in the warps config file.
				ConfigManager.createConfigLocation(p.getLocation(), "Warp2", ConfigManager.configwarpsfile, ConfigManager.configwarps);
				String prefix = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Prefix");
				prefix = prefix.replaceAll("&", "§");
				p.sendMessage(prefix + " §7Der Warp §b2 §7wurde gesetzt.");
				// Cancelling keeps the message out of normal command dispatch.
				e.setCancelled(true);
			}
			
		}
	}
	
	@EventHandler
	public void onWarp3Command(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		if(p.hasPermission("lobby.setwarps")) {
			if(e.getMessage().equalsIgnoreCase("/setwarp 3")) {
				ConfigManager.createConfigLocation(p.getLocation(), "Warp3", ConfigManager.configwarpsfile, ConfigManager.configwarps);
				String prefix = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Prefix");
				prefix = prefix.replaceAll("&", "§");
				p.sendMessage(prefix + " §7Der Warp §b3 §7wurde gesetzt.");
				e.setCancelled(true);
			}
			
		}
	}

}
