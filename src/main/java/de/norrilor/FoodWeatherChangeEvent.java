/*
 * A Bukkit listener that keeps lobby conditions fixed. It cancels hunger changes, weather changes
 * and all entity damage, and it replaces death messages. Only players in BuildCommand.listbuild
 * may break or place blocks or drop items. Entity spawns are cancelled unless the event is an
 * ItemSpawnEvent.
 */
package de.norrilor;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class FoodWeatherChangeEvent implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void onFoodChange(FoodLevelChangeEvent e) {
		e.setCancelled(true);
	}
	@EventHandler
	public static void onWeatherChange(WeatherChangeEvent e) {
		World world = e.getWorld();
		// The world is forced clear as well as the event being cancelled, which also ends a storm
		// that is already running.
		world.setStorm(false);
	    world.setThundering(false);
	    e.setCancelled(true);
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onPvP(EntityDamageEvent e) {
		e.setCancelled(true);
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onDeath(PlayerDeathEvent e) {
		e.setDeathMessage("");
	}
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(BuildCommand.listbuild.contains(p)) {
			// Setting false also reverses a cancel made by an earlier listener, for players in
			// build mode only.
			e.setCancelled(false);
		} else {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if(BuildCommand.listbuild.contains(p)) {
			e.setCancelled(false);
		} else {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if(BuildCommand.listbuild.contains(p)) {
			e.setCancelled(false);
		} else {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onEntitySpawn(EntitySpawnEvent e) {
		// The instanceof test lets item spawns through and cancels every other entity spawn that
		// reaches this handler.
		if(!(e instanceof ItemSpawnEvent)) e.setCancelled(true);
	}
}
