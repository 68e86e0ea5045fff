/*
 * Gives lobby players a particle trail chosen from a chest menu. Every interact event rebuilds the
 * shared 27-slot menu and its item fields. A click on the "Effekte" item in the features inventory
 * opens that menu, and a click on an effect item there puts the player in one of four static
 * lists, or in none for the barrier. Each move event looks the player up in all four lists and
 * plays the matching world effect. The lists and the menu are static, so every instance and every
 * player shares them.
 */
package de.norrilor.Features;

import de.norrilor.Seanxlobbysystem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Features_Effekte implements Listener {

	
	/**
	 * Shared by all players and replaced by a fresh instance on each interact event, so opening it
	 * shows the most recently built copy.
	 */
	static Inventory inveffekte;
	static ItemStack lavadrop;
	static ItemStack waterdrop;
	static ItemStack explosion;
	static ItemStack flames;
	/**
	 * One list per effect; the click handler keeps a player in at most one of them, and the move
	 * handler reads all four.
	 */
	static ArrayList<Player> effekte_lavadrop = new ArrayList<Player>();
	static ArrayList<Player> effekte_waterdrop = new ArrayList<Player>();
	static ArrayList<Player> effekte_explosion = new ArrayList<Player>();
	static ArrayList<Player> effekte_flames = new ArrayList<Player>();

	
	@EventHandler
	public void oneffekteinv(PlayerInteractEvent event) {
		// 3 * 9 gives 27 slots, numbered 0 to 26. The title must match the string checked in
		// onitems, ignoring case, because that check is how clicks in this menu are recognised.
		inveffekte = Bukkit.createInventory(null, 3 * 9, "§7➥ §5Effekte");

		lavadrop = new ItemStack(Material.LAVA_BUCKET);
		ItemMeta lavadropmeta = lavadrop.getItemMeta();
		lavadropmeta.setDisplayName("§7Lavadrop");
		lavadrop.setItemMeta(lavadropmeta);

		waterdrop = new ItemStack(Material.WATER_BUCKET);
		ItemMeta waterdropmeta = waterdrop.getItemMeta();
		waterdropmeta.setDisplayName("§7Waterdrop");
		waterdrop.setItemMeta(waterdropmeta);

		ItemStack entfernen = new ItemStack(Material.BARRIER);
		ItemMeta entfernenmeta = entfernen.getItemMeta();
		entfernenmeta.setDisplayName("§cEntfernen");
		entfernen.setItemMeta(entfernenmeta);

		explosion = new ItemStack(Material.TNT);
		ItemMeta explosionmeta = explosion.getItemMeta();
		explosionmeta.setDisplayName("§7Explosion");
		explosion.setItemMeta(explosionmeta);
		
		flames = new ItemStack(Material.FLINT_AND_STEEL);
		ItemMeta flamesmeta = flames.getItemMeta();
		flamesmeta.setDisplayName("§7Flames");
		flames.setItemMeta(flamesmeta);

		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta glassmeta = glass.getItemMeta();
		glassmeta.setDisplayName("§8");
		glass.setItemMeta(glassmeta);

		ItemStack commingsoon = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
		ItemMeta commingsoonmeta = commingsoon.getItemMeta();
		commingsoonmeta.setDisplayName("§4Comming Soon");
		commingsoon.setItemMeta(commingsoonmeta);

		
		ItemStack im1 = new ItemStack(Material.WOOD);
		ItemMeta meta1 = im1.getItemMeta();
		meta1.setDisplayName("§7Effekt1");
		im1.setItemMeta(meta1);
		
		ItemStack im2 = new ItemStack(Material.WOOD);
		ItemMeta meta2 = im2.getItemMeta();
		meta2.setDisplayName("§7Effekte2");
		im2.setItemMeta(meta2);
		
		ItemStack im3 = new ItemStack(Material.WOOD);
		ItemMeta meta3 = im3.getItemMeta();
		meta3.setDisplayName("§7Effekt3");
		im3.setItemMeta(meta3);
		
		ItemStack im4 = new ItemStack(Material.WOOD);
		ItemMeta meta4 = im4.getItemMeta();
		meta4.setDisplayName("§7Effekt4");
		im4.setItemMeta(meta4);
		
		// Only the top row (slots 0-8) and bottom row (18-26) are filled; the middle row, slots
		// 9-17, stays empty.
		inveffekte.setItem(0, glass);
		inveffekte.setItem(1, lavadrop);
		inveffekte.setItem(2, waterdrop);
		inveffekte.setItem(3, glass);
		inveffekte.setItem(4, entfernen);
		inveffekte.setItem(5, glass);
		inveffekte.setItem(6, flames);
		inveffekte.setItem(7, explosion);
		inveffekte.setItem(8, glass);

		inveffekte.setItem(18, glass);
		inveffekte.setItem(19, commingsoon);
		inveffekte.setItem(20, commingsoon);
		inveffekte.setItem(24, commingsoon);
		inveffekte.setItem(25, commingsoon);
		inveffekte.setItem(21, glass);
		inveffekte.setItem(22, glass);
		inveffekte.setItem(23, glass);
		inveffekte.setItem(26, glass);

	}

	@EventHandler

	public void onitems(InventoryClickEvent event) {
		Player p = (Player) event.getWhoClicked();

		// clicks outside the inventory window have no item
		if (event.getCurrentItem() == null) {
			return;
		}

		// Menus are recognised by their title strings, not by object identity, so these strings
		// must stay in step with the titles used when the inventories are created.
		if (event.getInventory().getName().equalsIgnoreCase("§3LobbyFeatures")) {
			// Only the named item cancels the click; other clicks in the features inventory are
			// not cancelled here.
			if (event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName()
					&& event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Effekte")) {
				event.setCancelled(true);
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				p.openInventory(inveffekte);
			}
		}

		// Effect items are matched by material alone, so the glass filler and "Comming Soon" panes
		// match no branch and their clicks are not cancelled.
		if (event.getInventory().getName().equalsIgnoreCase("§7➥ §5Effekte")) {
			// Each selection branch removes the player from the other three lists and adds only if
			// absent. Repeated clicks therefore never create duplicates, and the player ends up in
			// exactly one list.
			if (event.getCurrentItem().getType() == Material.WATER_BUCKET) {
				event.setCancelled(true);
				effekte_lavadrop.remove(p);
				effekte_explosion.remove(p);
				effekte_flames.remove(p);
				if (!effekte_waterdrop.contains(p)) effekte_waterdrop.add(p);
				p.setAllowFlight(false);
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast den Effekt §6Waterdrop §7ausgewählt!");
				p.closeInventory();
			}
			if (event.getCurrentItem().getType() == Material.LAVA_BUCKET) {
				event.setCancelled(true);
				effekte_waterdrop.remove(p);
				effekte_flames.remove(p);
				effekte_explosion.remove(p);
				if (!effekte_lavadrop.contains(p)) effekte_lavadrop.add(p);
				p.closeInventory();
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast den Effekt §6Lavadrop §7ausgewählt!");
				p.closeInventory();
			}

			
			// Clearing all four lists leaves the player with no trail.
			if (event.getCurrentItem().getType() == Material.BARRIER) {
				event.setCancelled(true);
				effekte_waterdrop.remove(p);
				effekte_lavadrop.remove(p);
				effekte_explosion.remove(p);
				effekte_flames.remove(p);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Deine Effekte wurden §centfernt§7!");
				p.closeInventory();
			}
			
			// Unlike the bucket and barrier branches, the TNT and flint-and-steel branches close
			// the menu without sending a message.
			if (event.getCurrentItem().getType() == Material.TNT) {
				event.setCancelled(true);
				effekte_lavadrop.remove(p);
				effekte_waterdrop.remove(p);
				effekte_flames.remove(p);
				if (!effekte_explosion.contains(p)) effekte_explosion.add(p);
				p.closeInventory();
			}
				
			if (event.getCurrentItem().getType() == Material.FLINT_AND_STEEL) {
				event.setCancelled(true);
				effekte_lavadrop.remove(p);
				effekte_waterdrop.remove(p);
				effekte_explosion.remove(p);
				if (!effekte_flames.contains(p)) effekte_flames.add(p);
				p.closeInventory();
			}
		}

	}

	@EventHandler
	public void onWalkLavadrop(PlayerMoveEvent event) {
		// PlayerMoveEvent also fires for head turns, so effects play on every such event, not only
		// on steps.
		Player p = event.getPlayer();
		try {
			if (effekte_lavadrop.contains(p)) {
				p.getWorld().playEffect(p.getLocation().add(0, 0, 0), Effect.LAVA_POP, 1);
			}
			if (effekte_waterdrop.contains(p)) {
				p.getWorld().playEffect(p.getLocation().add(0, 0, 0), Effect.WATERDRIP, 1);
			}
			if (effekte_explosion.contains(p)) {
				// Explosion and flames play 0.8 blocks below the player's location, while the lava
				// and water effects play at the location itself.
				p.getWorld().playEffect(p.getLocation().add(0, -0.8, 0), Effect.EXPLOSION_LARGE, 1);
			}
			if (effekte_flames.contains(p)) {
				p.getWorld().playEffect(p.getLocation().add(0, -0.8, 0), Effect.MOBSPAWNER_FLAMES, 1);
			}
		} catch (Exception e) {
		}

	}


}
