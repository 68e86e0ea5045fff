/*
 * Sets up the lobby plugin. On enable it stores the running instance in a static field, fills the
 * main config, the warps file and the items file with defaults and saves them, then registers the
 * event listeners and binds each command name to an executor. The static helpers getlobbyprefix
 * and getnoperm read the shared prefix and no-permission text and turn ampersand colour codes into
 * section-sign codes, and the command classes call them. Every helper goes through getPlugin(), so
 * none of them may run before onEnable has stored the instance.
 */
package de.norrilor;

import de.norrilor.Features.FeaturesInv;
import de.norrilor.Features.Features_Boots;
import de.norrilor.Features.Features_Effekte;
import de.norrilor.Features.Features_Gadgets;
import de.norrilor.Gadgets.Enterhaken;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Seanxlobbysystem extends JavaPlugin {

	/**
	 * Set once in onEnable and read through getPlugin(). It stays null until then, so a static
	 * helper called earlier would throw a NullPointerException.
	 */
	public static Seanxlobbysystem plugin;
	
	public static Seanxlobbysystem getPlugin() {
		return plugin;
	}
	
	@Override
	public void onEnable() {
		// This must come first, because loadConfig and the other loaders reach the config through
		// getPlugin(), which would still return null without this assignment.
		plugin = this;
		
		// Defaults are written before any listener or executor is registered. That way the
		// messages those classes read from the config already exist when the first event or
		// command arrives.
		loadConfig();
		loadconfigwarpsfile();
		loadconfigitems();
		
		this.registerScoreboard();
		
	    Bukkit.getServer().getConsoleSender().sendMessage("---------------------------------------");
	    Bukkit.getServer().getConsoleSender().sendMessage("§bLobbySystem §bv§7.§b1§7.§b4 §7| §cMade by Example");
	    Bukkit.getServer().getConsoleSender().sendMessage("---------------------------------------");
	    
	    // Each listener gets its own fresh instance, so any state these classes share has to live
	    // in static fields, as VanishCommand.list does.
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerHiderListener(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new JoinEventListener(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new Navigator(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new WarpSpawn(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new FoodWeatherChangeEvent(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new ReloadEvent(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new NavigatorNoMoveNoDropItems(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new WarpsCommandEvent(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new LeaveEventListener(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new Sboard(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new Features_Boots(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new Features_Gadgets(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new Enterhaken(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new FeaturesInv(), this);
	    Bukkit.getServer().getPluginManager().registerEvents(new Features_Effekte(), this);
	    
	    // getCommand returns null for a name the plugin's descriptor does not declare, so every
	    // name here must be declared there or setExecutor throws and enabling stops. This
	    // WarpSpawn object is separate from the one registered as a listener above.
	    this.getCommand("setspawn").setExecutor(new WarpSpawn());
	    
	    // setwarp and set share one executor class, which branches on cmd.getName().
	    this.getCommand("setwarp").setExecutor(new Warp1Command());
	    this.getCommand("set").setExecutor(new Warp1Command());
	    
	    // The two VanishCommand instances still see the same vanished-player list because that
	    // list is static.
	    this.getCommand("vanish").setExecutor(new VanishCommand());
	    this.getCommand("v").setExecutor(new VanishCommand());
	    
	    this.getCommand("build").setExecutor(new BuildCommand());
	    
	    this.getCommand("help").setExecutor(new HelpCommand());
	    this.getCommand("hilfe").setExecutor(new HelpCommand());
	    
	    this.getCommand("cc").setExecutor(new CMD_clearchat());
	    this.getCommand("clearchat").setExecutor(new CMD_clearchat());
	    
	    this.getCommand("coins").setExecutor(new CMD_Coins());
	}
	
	/**
	 * Reads Lobby.Prefix on every call. replaceAll treats & as a plain character, so
	 * &7[&6LobbySystem&7] becomes §7[§6LobbySystem§7].
	 */
	public static String getlobbyprefix(){
		String lobbyprefix = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Prefix");
		lobbyprefix = lobbyprefix.replaceAll("&", "§");
		return lobbyprefix;
	}
	/**
	 * Colour codes are converted before %prefix% is replaced. The inserted prefix is already
	 * converted by getlobbyprefix, so the order does not change the result: the default text
	 * becomes the converted prefix followed by §cDazu hast du keine Rechte!.
	 */
	public static String getnoperm(){
		String noperm = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.NoPerm");
		noperm = noperm.replaceAll("&", "§");
		noperm = noperm.replaceAll("%prefix%", getlobbyprefix());
		return noperm;
	}
	
	
	
	/**
	 * Registers one more Sboard listener. A NullPointerException thrown while constructing or
	 * registering it is caught and ignored, so enabling goes on.
	 */
	public void registerScoreboard() {
		try {
			this.getServer().getPluginManager().registerEvents(new Sboard(), this);
		} catch (NullPointerException ex) {
		}
	}
	
	/**
	 * Marks the warps config's defaults for copying and writes it to its file. An IOException is
	 * only printed, so startup continues with what is held in memory.
	 */
	public static void loadconfigwarpsfile() {
		ConfigManager.configwarps.options().copyDefaults(true);
		try {
			ConfigManager.configwarps.save(ConfigManager.configwarpsfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each addDefault only sets a fallback value. copyDefaults(true) followed by saveConfig writes
	 * every default into the file for keys the file lacks and keeps values already there, so edits
	 * made in the file survive restarts. The header documents the %prefix%, %player% and %coins%
	 * placeholders.
	 */
	public static void loadConfig() {
		getPlugin().getConfig().options().header("%prefix%      = Prefix\n%player%      = Playername\n%coins%      = LobbyCoins");
		getPlugin().getConfig().addDefault("Lobby.Prefix", "&7[&6LobbySystem&7]");
		getPlugin().getConfig().addDefault("Lobby.NoPerm", "%prefix% &cDazu hast du keine Rechte!");
		getPlugin().getConfig().addDefault("Lobby.WelcomeMessage_Enabled", true);
		getPlugin().getConfig().addDefault("Lobby.WelcomeMessage", "%prefix% &7Willkommen auf &bServer.net");
		getPlugin().getConfig().addDefault("Lobby.WelcomeTitleON", true);
		getPlugin().getConfig().addDefault("Lobby.WelcomeTitle", "&7Willkommen auf &bServer.net.");
		getPlugin().getConfig().addDefault("Lobby.WelcomeSubTitle", "&6Have Fun");
		getPlugin().getConfig().addDefault("Lobby.DeveloperInfo", true);
		// Stored as a double. The HeartInfo entry below records in the file that 2.0 equals one
		// heart.
		getPlugin().getConfig().addDefault("Lobby.Hearts", 2.0);
		getPlugin().getConfig().addDefault("Lobby.HeartInfo", "2.0 = 1 Heart");
		getPlugin().getConfig().addDefault("Lobby.Navigator_Animation", true);
		
		//Coin Config
		getPlugin().getConfig().addDefault("Lobby.----------------------------Coins----------------------------", "");
		// Integer defaults: a starting balance and one _Amount value per feature, each 1000.
		getPlugin().getConfig().addDefault("Lobby.StartCoins", 1000);
		getPlugin().getConfig().addDefault("Lobby.Enterhaken_Amount", 1000);
		getPlugin().getConfig().addDefault("Lobby.Double-Jump_Amount", 1000);
		getPlugin().getConfig().addDefault("Lobby.Jetpack_Amount", 1000);
		getPlugin().getConfig().addDefault("Lobby.Thors-Hammer_Amount", 1000);
		
		// Keys made of dashes around a heading hold empty strings and appear in the saved file
		// between the groups of entries.
		getPlugin().getConfig().addDefault("Lobby.----------------------------CommandMessages----------------------------", "");
		// Templates keep raw ampersand codes and placeholders. The callers convert & to § and
		// replace %prefix%, and %player% where it is used, when they send the message.
		getPlugin().getConfig().addDefault("Lobby.Public_ClearChat_Message", "%prefix% &cDer Chat wurde geleert!");
		getPlugin().getConfig().addDefault("Lobby.Player_ClearChat_Message", "%prefix% &cDein Chat wurde geleert!");
		getPlugin().getConfig().addDefault("Lobby.Vanish_EnabledMessage", "%prefix% &7Du hast den &eVanishmode &aaktiviert&7.");
		getPlugin().getConfig().addDefault("Lobby.Vanish_DisableMessage", "%prefix% &7Du hast den &eVanishmode &cdeaktiviert&7.");
		getPlugin().getConfig().addDefault("Lobby.TargetVanish_EnabledMessage", "%prefix% &7Du hast den &eVanishmode &aerhalten&7.");
		getPlugin().getConfig().addDefault("Lobby.TargetVanish_DisableMessage", "%prefix% &7Dir wurde der &eVanishmode &centzogen&7.");
		getPlugin().getConfig().addDefault("Lobby.Build_EnabledMessage", "%prefix% &7Du hast den &eBuildmode &aaktiviert&7.");
		getPlugin().getConfig().addDefault("Lobby.Build_DisableMessage", "%prefix% &7Du hast den &eBuildmode &cdeaktiviert&7.");
		getPlugin().getConfig().addDefault("Lobby.TargetBuild_EnabledMessage", "%prefix% &7Du hast den &eBuildmode &aerhalten&7.");
		getPlugin().getConfig().addDefault("Lobby.TargetBuild_DisableMessage", "%prefix% &7Dir wurde der &eBuildmode &centzogen&7.");
		getPlugin().getConfig().addDefault("Lobby.PlayerNotOnline_Message", "%prefix% &7Der Spieler &b%player% &7ist nicht online.");
		// The first and last help lines are stored with section signs directly, while the other
		// lines use ampersand codes.
		getPlugin().getConfig().addDefault("Lobby.HelpMessage1", "§7---------------{§6Lobby§7}---------------");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage2", "");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage5", "");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage6", "&7/&eBuild &7- &8Aktiviert den Buildmodus");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage7", "&7/&eVanish | &7/&ev &7- &8Aktiviert den Vanishmodus");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage8", "&7/&eClearChat | &7/&ecc &7- &8Leert den Chat");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage9", "&7/&eSetSpawn &7- &8Setze den Warp Spawn");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage10", "&7/&eSetwarp &7<&e1&7,&e2&7,&e3&7> &7- &8Setze die Warps 1-3");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage11", "&7/&eCoins help &7- &8Hilfe zu den Coin Commands");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage12", "");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage13", "");
		getPlugin().getConfig().addDefault("Lobby.HelpMessage14", "§7---------------{§6Lobby§7}---------------");
		
		//Scoreboard
		getPlugin().getConfig().addDefault("Lobby.----------------------------Scoreboard----------------------------", "");
		
		getPlugin().getConfig().addDefault("ScoreboardRanks.Owner", "&4Owner");
		getPlugin().getConfig().addDefault("ScoreboardRanks.Admin", "&4Admin");
		getPlugin().getConfig().addDefault("ScoreboardRanks.Developer", "&bDeveloper");
		getPlugin().getConfig().addDefault("ScoreboardRanks.Moderator", "&cModerator");
		getPlugin().getConfig().addDefault("ScoreboardRanks.Supporter", "&9Supporter");
		getPlugin().getConfig().addDefault("ScoreboardRanks.Builder", "&eBuilder");
		getPlugin().getConfig().addDefault("ScoreboardRanks.Premium", "&6Premium");
		getPlugin().getConfig().addDefault("ScoreboardRanks.YouTuber", "&5YouTuber");
		getPlugin().getConfig().addDefault("ScoreboardRanks.Player", "&7Spieler");
		
		// Scoreboard.Enabled and the Display_ flags are booleans. Scoreboard.Coins carries the
		// %coins% placeholder listed in the header.
		getPlugin().getConfig().addDefault("Scoreboard.Enabled", true);
		getPlugin().getConfig().addDefault("Scoreboard.Header", "&7● &3Server.net &7●");
		getPlugin().getConfig().addDefault("Scoreboard.Rank", "&8»  &7Rang");
		
		getPlugin().getConfig().addDefault("Scoreboard.CoinsName", "&8»  &6Coins");
		getPlugin().getConfig().addDefault("Scoreboard.Coins", "&f%coins%");
		getPlugin().getConfig().addDefault("Scoreboard.Forum", "&8»  &aForum");
		getPlugin().getConfig().addDefault("Scoreboard.Forum-Domain", "&fServer.net");
		getPlugin().getConfig().addDefault("Scoreboard.Teamspeak", "&8»  &bTeamspeak");
		getPlugin().getConfig().addDefault("Scoreboard.TS-Domain", "&fts.Server.net");
		
		getPlugin().getConfig().addDefault("Scoreboard.Display_BuildMode", true);
		getPlugin().getConfig().addDefault("Scoreboard.BuildModeOn", "&eBuildmode &aaktiviert");
		getPlugin().getConfig().addDefault("Scoreboard.Display_VanishMode", true);
		getPlugin().getConfig().addDefault("Scoreboard.VanishModeOn", "&eVanishmode &aaktiviert");

		
		// This must follow every addDefault call, because copyDefaults only copies the defaults
		// that exist when the config is saved.
		getPlugin().getConfig().options().copyDefaults(true);
		getPlugin().saveConfig();
	}
	
	/**
	 * Follows the same pattern for the items file: it registers the toolbar and warp item names,
	 * copies them into the loaded config and saves. A failed save is printed and ignored.
	 */
	public static void loadconfigitems() {
		//ToolbarItems
		ConfigManager.configitems.addDefault("ToolbarItems.Navigator", "&fNavigator");
		ConfigManager.configitems.addDefault("ToolbarItems.ShowPlayer", "&7Spieler &8» &aSichtbar");
		ConfigManager.configitems.addDefault("ToolbarItems.HidePlayer", "&7Spieler &8» &cVersteckt");
		ConfigManager.configitems.addDefault("ToolbarItems.LobbyFeatures", "&bLobby&7-&bFeatures");
		ConfigManager.configitems.addDefault("ToolbarItems.GadgetsItem", "&cKein Gadget ausgewählt");
		
		//WarpItems
		ConfigManager.configitems.addDefault("WarpItems.WarpSpawn", "&fSpawn");
		ConfigManager.configitems.addDefault("WarpItems.Warp1", "&fWarp1"); 
		ConfigManager.configitems.addDefault("WarpItems.Warp2", "&fWarp2"); 
		ConfigManager.configitems.addDefault("WarpItems.Warp3", "&fWarp3"); 
		ConfigManager.configitems.addDefault("WarpItems.WarpZuruck", "&cZurück");
		
		ConfigManager.configitems.options().copyDefaults(true);
		try {
			ConfigManager.configitems.save(ConfigManager.configitemsfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
