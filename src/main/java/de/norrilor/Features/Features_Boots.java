/*
 * Runs a boots selection menu: a 9-slot inventory is built whenever a player interacts while
 * holding a chest, and it is opened when the "§6Boots" item from the lobby features menu is
 * clicked. One click handler equips the chosen boots, swaps the matching potion effect and closes
 * the menu. The move handler then applies per-boots effects: invisibility while sneaking for ghost
 * boots and heart particles for heart boots. The menu is a single static inventory, so the Boots
 * click opens whatever the last chest interaction built. Two more handlers stop the configured
 * features toolbar item from being clicked or dropped.
 */
package de.norrilor.Features;

import de.norrilor.ConfigManager;
import de.norrilor.Seanxlobbysystem;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Features_Boots implements Listener{
	/**
	 * Assigned only in onbootsinv and read in onInteractItems; shared by all players.
	 */
	static Inventory invboots;

	@EventHandler
	public void onbootsinv(PlayerInteractEvent e) {
		// Any interaction action with a chest item rebuilds the menu, but nothing here opens it.
		if(e.getItem() != null && e.getItem().getType() == Material.CHEST) {
			invboots = Bukkit.createInventory(null, 9, "§7➥ §6Boots");
				
			ItemStack speedboots = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta speedbootsmeta = speedboots.getItemMeta();
			speedbootsmeta.setDisplayName("§bSpeed-Boots");
			speedboots.setItemMeta(speedbootsmeta);
			
			ItemStack jumpboots = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta jumpbootsmeta = jumpboots.getItemMeta();
			jumpbootsmeta.setDisplayName("§aJump-Boots");
			jumpboots.setItemMeta(jumpbootsmeta);
			
			ItemStack clearboots = new ItemStack(Material.BARRIER);
			ItemMeta clearbootsmeta = clearboots.getItemMeta();
			clearbootsmeta.setDisplayName("§cClear-Boots");
			clearboots.setItemMeta(clearbootsmeta);
			
			ItemStack ghostboots = new ItemStack(Material.IRON_BOOTS);
			ItemMeta ghostbootsmeta = ghostboots.getItemMeta();
			ghostbootsmeta.setDisplayName("§7Ghost-Boots");
			ghostboots.setItemMeta(ghostbootsmeta);
			
			
			ItemStack heartboots =new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta heartbootsmeta =(LeatherArmorMeta)heartboots.getItemMeta();
			heartbootsmeta.setDisplayName("§4Heart-Boots");
			heartbootsmeta.setColor(Color.RED);
			heartboots.setItemMeta(heartbootsmeta);
			
			// No data value is given, so this filler uses the default pane colour rather than the
			// gray one in the features menu.
			ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
			ItemMeta glassmeta = glass.getItemMeta();
			glassmeta.setDisplayName("§8");
			glass.setItemMeta(glassmeta);
			// Layout: filler at 0, 2, 6 and 8; speed at 1, jump at 3, clear at 4, heart at 5,
			// ghost at 7.
			invboots.setItem(0, glass);
			invboots.setItem(1, speedboots);
			invboots.setItem(2, glass);
			invboots.setItem(3, jumpboots);
			invboots.setItem(4, clearboots);
			invboots.setItem(5, heartboots);
			invboots.setItem(6, glass);
			invboots.setItem(7, ghostboots);
			invboots.setItem(8, glass);
			
		}
	}
	@EventHandler
	public void onInteractItems(InventoryClickEvent e) {
		// The cast assumes whoever clicked is a player.
		Player p = (Player) e.getWhoClicked();
		// clicks outside the inventory window have no item
		if(e.getCurrentItem() == null) {
			return;
		}
		if(e.getInventory().getName().equalsIgnoreCase("§3LobbyFeatures")) {
			// Pets is locked only inside the features menu, checked by its title.
			if(e.getCurrentItem().hasItemMeta() && "§aPets".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
				e.setCancelled(true);
			}
			
		}
		// A pane is locked in any inventory, which covers the filler in both menus and also any
		// pane in the player's own inventory.
		if(e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE) {
			e.setCancelled(true);
		}

		// Matched by name in any inventory; the click is cancelled so the Boots item stays put
		// while the shared boots menu opens.
		if(e.getCurrentItem().hasItemMeta() && "§6Boots".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
			p.openInventory(invboots);
		}
		if(e.getInventory().getName().equalsIgnoreCase("§7➥ §6Boots")) {
			// Inside the boots menu the material alone decides the choice. The click is cancelled,
			// so a fresh named copy is equipped instead of the clicked stack being moved.
			if(e.getCurrentItem().getType() == Material.DIAMOND_BOOTS) {
				e.setCancelled(true);
				ItemStack speedboots = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta speedbootsmeta = speedboots.getItemMeta();
				speedbootsmeta.setDisplayName("§bSpeed-Boots");
				speedboots.setItemMeta(speedbootsmeta);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			p.getInventory().setBoots(speedboots);
			// 99999999 ticks is about 58 days at 20 ticks per second, effectively permanent;
			// amplifier 2 means level III. Jump is removed next so only one boots effect stays
			// active.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 2));
			// Player.playEffect shows the effect to this player only.
			p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);
			p.removePotionEffect(PotionEffectType.JUMP);
			p.closeInventory();
			p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast die §bSpeedBoots §7angezogen!");
			}
		}
		if(e.getInventory().getName().equals("§7➥ §6Boots")) {
			if(e.getCurrentItem().getType() == Material.GOLD_BOOTS) {
				e.setCancelled(true);
				ItemStack jumpboots = new ItemStack(Material.GOLD_BOOTS);
				ItemMeta jumpbootsmeta = jumpboots.getItemMeta();
				jumpbootsmeta.setDisplayName("§aJump-Boots");
				jumpboots.setItemMeta(jumpbootsmeta);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			p.getInventory().setBoots(jumpboots);
			p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 99999999, 2));
			p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);
			p.removePotionEffect(PotionEffectType.SPEED);
			p.closeInventory();
			p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast die §aJumpBoots §7angezogen!");
			}
		}
		if(e.getInventory().getName().equals("§7➥ §6Boots")) {
			if(e.getCurrentItem().getType() == Material.IRON_BOOTS) {
				e.setCancelled(true);
				ItemStack ghostboots = new ItemStack(Material.IRON_BOOTS);
				ItemMeta ghostbootsmeta = ghostboots.getItemMeta();
				ghostbootsmeta.setDisplayName("§7Ghost-Boots");
				ghostboots.setItemMeta(ghostbootsmeta);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			p.getInventory().setBoots(ghostboots);
			// Ghost boots give no potion effect here; their invisibility comes from onWalk while
			// sneaking.
			p.removePotionEffect(PotionEffectType.SPEED);
			p.removePotionEffect(PotionEffectType.JUMP);
			p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);
			p.closeInventory();
			p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast die §7GhostBoots §7angezogen!");
			}
		}
		if(e.getInventory().getName().equals("§7➥ §6Boots")) {
			if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS) {
				e.setCancelled(true);
				ItemStack heartboots =new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta heartbootsmeta =(LeatherArmorMeta)heartboots.getItemMeta();
				heartbootsmeta.setDisplayName("§4Heart-Boots");
				heartbootsmeta.setColor(Color.RED);
				heartboots.setItemMeta(heartbootsmeta);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				// Heart boots also clear both effects; their particles are produced in onWalk.
				p.getInventory().setBoots(heartboots);
				p.removePotionEffect(PotionEffectType.SPEED);
				p.removePotionEffect(PotionEffectType.JUMP);
				p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);
				p.closeInventory();
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast die §4HeartBoots §7angezogen!");
			}
		}
		if(e.getInventory().getName().equals("§7➥ §6Boots")) {
			// The barrier is the clear option: it removes both effects and empties the boots slot.
			if(e.getCurrentItem().getType() == Material.BARRIER) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Deine Boots wurden §centfernt§7!");
				p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);
				p.removePotionEffect(PotionEffectType.SPEED);
				p.removePotionEffect(PotionEffectType.JUMP);
				p.getInventory().setBoots(null);
				p.closeInventory();
			}
		}
	}
	@EventHandler
	public void onWalk(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Players without boots or unnamed boots make the lookups throw; that is ignored.
		try {
		// The name check is exact and case-sensitive, unlike the menu checks. Invisibility is
		// added on each move while sneaking and removed on a move without sneaking, so it changes
		// only when the player moves.
		if(p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§7Ghost-Boots")) {
			if(p.isSneaking()) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,99999999,2));
			}else {
				p.removePotionEffect(PotionEffectType.INVISIBILITY);
			}
		}
		if(p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§4Heart-Boots")) {
			// add(0,0,0) leaves the position unchanged. Playing through the world rather than the
			// player lets nearby players see the hearts.
			p.getWorld().playEffect(p.getLocation().add(0,0,0),Effect.HEART,1);
		}
		
		}catch(Exception e1) {
			
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onclick(InventoryClickEvent e) {
		String dropfeatures = ConfigManager.configitems.getString("ToolbarItems.LobbyFeatures");
		dropfeatures = dropfeatures.replaceAll("&", "§");
		// Uses the same config key that opens the features menu, locking that toolbar item in any
		// inventory.
		if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && dropfeatures.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void ondrop(PlayerDropItemEvent e) {
		String movefeatures = ConfigManager.configitems.getString("ToolbarItems.LobbyFeatures");
		movefeatures = movefeatures.replaceAll("&", "§");
		// A drop whose item name matches the toolbar item is cancelled, so the item stays with the
		// player.
		if(movefeatures.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	

}
