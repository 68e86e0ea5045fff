/*
 * Toggles build mode for the sender or for a named online player, and only for holders of the
 * lobby.build permission. Build state is membership in the static list listbuild. Joining the list
 * puts the player in creative mode. Leaving it returns them to survival, clears the inventory and
 * refills the lobby hotbar from the JoinEventListener items. A player in VanishCommand.list cannot
 * enter build mode. Message texts are read from the plugin config, with & turned into § color
 * codes and %prefix% replaced by the lobby prefix.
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

public class BuildCommand implements CommandExecutor {
	/**
	 * Public and static so FoodWeatherChangeEvent can check membership when a player breaks or
	 * places blocks or drops items; it holds Player objects, and contains/remove match on them.
	 */
	public static ArrayList<Player> listbuild = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get false, which makes Bukkit print the command's
		// usage text.
		if (!(sender instanceof Player)) return false;
		Player p = (Player)sender;
		
		if(cmd.getName().equalsIgnoreCase("build")) {
			if(p.hasPermission("lobby.build")) {
				if(args.length == 0) {
					// Acts as a toggle: a listed player is switched off and an unlisted one on.
					// The removal happens before the vanish check, so both branches below leave
					// the player out of the list.
					if(listbuild.contains(p)) {
						listbuild.remove(p);
						if(VanishCommand.list.contains(p)) {
							Sboard.updateSboardBuildOff(p);
							p.setGameMode(GameMode.SURVIVAL);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							String disabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Build_DisableMessage");
							disabled = disabled.replaceAll("&", "§");
							disabled = disabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
							p.sendMessage(disabled);
							// Clearing removes whatever was gathered in creative. The hotbar is
							// then rebuilt in slots 0, 1, 3, 4 and 6, leaving slots 2, 5, 7 and 8
							// empty.
							p.getInventory().clear();
							p.getInventory().setItem(0, JoinEventListener.navigatoritem);
							p.getInventory().setItem(3, JoinEventListener.silentlobbyitem);
							p.getInventory().setItem(1, JoinEventListener.playerhideitem);
							p.getInventory().setItem(4, JoinEventListener.itemfeatures);
							p.getInventory().setItem(6, JoinEventListener.itemgadgets);

						} else {
							Sboard.updateSboardBuildOff(p);
							p.setGameMode(GameMode.SURVIVAL);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							String disabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Build_DisableMessage");
							disabled = disabled.replaceAll("&", "§");
							disabled = disabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
							p.sendMessage(disabled);
							p.getInventory().clear();
							p.getInventory().setItem(0, JoinEventListener.navigatoritem);
							p.getInventory().setItem(3, JoinEventListener.silentlobbyitem);
							p.getInventory().setItem(1, JoinEventListener.playerhideitem);
							p.getInventory().setItem(4, JoinEventListener.itemfeatures);
							p.getInventory().setItem(6, JoinEventListener.itemgadgets);
							
						}
						
					} else if(!listbuild.contains(p)) {
						// A vanished player only gets a notice and is neither added to listbuild
						// nor switched to creative.
						if(VanishCommand.list.contains(p)) {
							p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cDu bist momentan noch im VanishMode.");
							
						} else {
							Sboard.updateSboardBuildOn(p);
							listbuild.add(p);
							p.setGameMode(GameMode.CREATIVE);
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							String enabledmessage = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Build_EnabledMessage");
							enabledmessage = enabledmessage.replaceAll("&", "§");
							enabledmessage = enabledmessage.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
							p.sendMessage(enabledmessage);
						}
					

					}
				} else if(args.length == 1) {
					// Bukkit.getPlayer looks up an online player by name. Null leads to the
					// PlayerNotOnline_Message, with %player% replaced by the typed name.
					Player target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						if(listbuild.contains(target)) {
							listbuild.remove(target);
							if(VanishCommand.list.contains(target)) {
								Sboard.updateSboardBuildOff(target);
								target.setGameMode(GameMode.SURVIVAL);
								target.playSound(target.getLocation(), Sound.LEVEL_UP, 1, 1);
								// Target toggles read the TargetBuild_ config keys instead of
								// Build_. The message goes to the target, and the sender receives
								// no confirmation.
								String disabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.TargetBuild_DisableMessage");
								disabled = disabled.replaceAll("&", "§");
								disabled = disabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
								target.sendMessage(disabled);
								target.getInventory().clear();
								target.getInventory().setItem(0, JoinEventListener.navigatoritem);
								target.getInventory().setItem(1, JoinEventListener.playerhideitem);
								target.getInventory().setItem(3, JoinEventListener.silentlobbyitem);
								target.getInventory().setItem(4, JoinEventListener.itemfeatures);
								target.getInventory().setItem(6, JoinEventListener.itemgadgets);
				
							} else {
								Sboard.updateSboardBuildOff(target);
								target.setGameMode(GameMode.SURVIVAL);
								target.playSound(target.getLocation(), Sound.LEVEL_UP, 1, 1);
								String disabled = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.TargetBuild_DisableMessage");
								disabled = disabled.replaceAll("&", "§");
								disabled = disabled.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
								target.sendMessage(disabled);
								target.getInventory().clear();
								target.getInventory().setItem(0, JoinEventListener.navigatoritem);
								target.getInventory().setItem(1, JoinEventListener.playerhideitem);
								target.getInventory().setItem(3, JoinEventListener.silentlobbyitem);
								target.getInventory().setItem(4, JoinEventListener.itemfeatures);
								target.getInventory().setItem(6, JoinEventListener.itemgadgets);
								
							}
						} else if(!listbuild.contains(target)) {
							// When the target is vanished, the notice is sent to the target and
							// not to the sender.
							if(VanishCommand.list.contains(target)) {
								target.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cDu bist momentan noch im VanishMode.");
								
							} else {
								Sboard.updateSboardBuildOn(target);
								listbuild.add(target);
								target.setGameMode(GameMode.CREATIVE);
								target.playSound(target.getLocation(), Sound.LEVEL_UP, 1, 1);
								String enabledmessage = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.TargetBuild_EnabledMessage");
								enabledmessage = enabledmessage.replaceAll("&", "§");
								enabledmessage = enabledmessage.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
								target.sendMessage(enabledmessage);
							}
						
		
						}
					} else {
						String tnotonline = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.PlayerNotOnline_Message");
						tnotonline = tnotonline.replaceAll("&", "§");
						tnotonline = tnotonline.replaceAll("%prefix%", Seanxlobbysystem.getlobbyprefix());
						tnotonline = tnotonline.replace("%player%", args[0]);
						p.sendMessage(tnotonline);
					}
				}
				
				
			} else {
				// The sender lacks lobby.build, so nothing is toggled and only the config's
				// no-permission text is sent.
				p.sendMessage(Seanxlobbysystem.getnoperm());
			}
		}
		// Two or more arguments pass the permission check but change nothing. They return false,
		// so Bukkit shows the usage text; for example /build a b gives args.length 2 and returns
		// false.
		return args.length <= 1;
	}
	

}
