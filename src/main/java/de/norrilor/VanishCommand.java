/*
 * Toggles vanish for the sending player or, with one name argument, for another online player. A
 * static list records who is vanished and also serves as the on/off state. Joining the list hides
 * the player from every online player, switches them to spectator and updates their scoreboard
 * through Sboard. Leaving it shows them again and restores creative if BuildCommand.listbuild
 * holds them, and survival otherwise.
 */
package de.norrilor;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {
	
	/**
	 * The list is static, so the separate instances bound to v and vanish share it. Membership
	 * alone decides which way the next toggle goes.
	 */
	public static ArrayList<Player> list = new ArrayList<Player>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Console and other non-player senders get false, so Bukkit prints the command's usage.
		if (!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("v") || cmd.getName().equalsIgnoreCase("vanish")) {
			if (p.hasPermission("lobby.vanish")) {
				if (args.length == 0) {
					// Leaving vanish: the game mode held before vanish is not recorded here, so
					// build-mode membership decides between creative and survival.
					if (list.contains(p)) {
						list.remove(p);
						if(BuildCommand.listbuild.contains(p)) {
							Sboard.updateSboardVanishOff(p);
							p.setGameMode(GameMode.CREATIVE);
							String disabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Vanish_DisableMessage");
							disabled = disabled.replaceAll("&", "§");
							disabled = disabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
							p.sendMessage(disabled);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1F, 1F);
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.showPlayer(p);
							}
						}else {
							Sboard.updateSboardVanishOff(p);
							p.setGameMode(GameMode.SURVIVAL);
							String disabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Vanish_DisableMessage");
							disabled = disabled.replaceAll("&", "§");
							disabled = disabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
							p.sendMessage(disabled);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1F, 1F);
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.showPlayer(p);
							}
						}
					} else {
						if (!list.contains(p)) {
							list.add(p);
							Sboard.updateSboardVanishOn(p);
							p.setGameMode(GameMode.SPECTATOR);
							String enabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Vanish_EnabledMessage");
							enabled = enabled.replaceAll("&", "§");
							enabled = enabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
							p.sendMessage(enabled);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1F, 1F);
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.hidePlayer(p);
							}
						}
					}
				} else if(args.length == 1){
					// The Target messages go to the target player. The sender's lobby.vanish
					// permission is the only one checked.
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null){
						if (list.contains(target)) {
							list.remove(target);
							if(BuildCommand.listbuild.contains(target)) {
								Sboard.updateSboardVanishOff(target);
								target.setGameMode(GameMode.CREATIVE);
								String disabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.TargetVanish_DisableMessage");
								disabled = disabled.replaceAll("&", "§");
								disabled = disabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
								target.sendMessage(disabled);
								target.playSound(target.getLocation(), Sound.LEVEL_UP, 1F, 1F);
								for (Player all : Bukkit.getOnlinePlayers()) {
									all.showPlayer(target);
								}
							}else {
								Sboard.updateSboardVanishOff(target);
								target.setGameMode(GameMode.SURVIVAL);
								String disabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.TargetVanish_DisableMessage");
								disabled = disabled.replaceAll("&", "§");
								disabled = disabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
								target.sendMessage(disabled);
								target.playSound(target.getLocation(), Sound.LEVEL_UP, 1F, 1F);
								for (Player all : Bukkit.getOnlinePlayers()) {
									all.showPlayer(target);
								}
							}
						} else {
							if (!list.contains(target)) {
								list.add(target);
								Sboard.updateSboardVanishOn(target);
								target.setGameMode(GameMode.SPECTATOR);
								String enabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.TargetVanish_EnabledMessage");
								enabled = enabled.replaceAll("&", "§");
								enabled = enabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
								target.sendMessage(enabled);
								target.playSound(target.getLocation(), Sound.LEVEL_UP, 1F, 1F);
								for (Player all : Bukkit.getOnlinePlayers()) {
									all.hidePlayer(target);
								}
							}
						}
					}else{
						// The name is inserted exactly as typed, since replace does not treat it
						// as a regex replacement.
						String tnotonline = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.PlayerNotOnline_Message");
						tnotonline = tnotonline.replaceAll("&", "§");
						tnotonline = tnotonline.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
						tnotonline = tnotonline.replace("%player%", args[0]);
						p.sendMessage(tnotonline);
					}
				}
			} else {
				p.sendMessage(Seanxlobbysystem.getnoperm());
			}
		}
		// With two or more arguments nothing happens, and false makes Bukkit show the usage text.
		// Zero or one argument returns true, including after the no-permission message.
		return args.length <= 1;
	}
}
