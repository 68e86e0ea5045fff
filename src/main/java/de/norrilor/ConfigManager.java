/*
 * Loads three YAML configs from plugins/LobbySystem when the class is first used: navigator warps,
 * lobby items and the feature item shop. Also provides a helper that writes a Location into a
 * given config and saves it.
 */
package de.norrilor;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	public static File configwarpsfile = new File("plugins/LobbySystem/NavigatorWarps.yml");
	public static YamlConfiguration configwarps = YamlConfiguration.loadConfiguration(configwarpsfile);
	
	public static File configitemsfile = new File("plugins/LobbySystem/LobbyItems.yml");
	public static YamlConfiguration configitems = YamlConfiguration.loadConfiguration(configitemsfile);
	
	public static File configshopfile = new File("plugins/LobbySystem/FeatureItemShop");
	public static YamlConfiguration configshop = YamlConfiguration.loadConfiguration(configshopfile);

	/**
	 * The parameters shadow the static fields, so the caller decides which file and config receive
	 * the entry. A path of Spawn gives the keys Spawn.World, Spawn.X, Spawn.Y, Spawn.Z, Spawn.Yaw
	 * and Spawn.Pitch. loc.getWorld() must be non-null.
	 */
	public static void createConfigLocation(Location loc, String path, File configwarpsfile, YamlConfiguration configwarps) {
		configwarps.set(path + ".World", loc.getWorld().getName());
		configwarps.set(path + ".X", loc.getX());
		configwarps.set(path + ".Y", loc.getY());
		configwarps.set(path + ".Z", loc.getZ());
		configwarps.set(path + ".Yaw", loc.getYaw());
		configwarps.set(path + ".Pitch", loc.getPitch());
		try {
			configwarps.save(configwarpsfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
