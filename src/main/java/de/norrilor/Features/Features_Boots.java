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
	static Inventory invboots;

	@EventHandler
	public void onbootsinv(PlayerInteractEvent e) {
		if(e.getItem() != null && e.getItem().getType() == Material.CHEST) {
			invboots = Bukkit.createInventory(null, 9, "§7➥ §6Boots");
				
			ItemStack n1 = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta nm1 = n1.getItemMeta();
			nm1.setDisplayName("§bSpeed-Boots");
			n1.setItemMeta(nm1);
			
			ItemStack n12 = new ItemStack(Material.GOLD_BOOTS);
			ItemMeta nm12 = n12.getItemMeta();
			nm12.setDisplayName("§aJump-Boots");
			n12.setItemMeta(nm12);
			
			ItemStack n123 = new ItemStack(Material.BARRIER);
			ItemMeta nm123 = n123.getItemMeta();
			nm123.setDisplayName("§cClear-Boots");
			n123.setItemMeta(nm123);
			
			ItemStack n1234 = new ItemStack(Material.IRON_BOOTS);
			ItemMeta nm1234 = n1234.getItemMeta();
			nm1234.setDisplayName("§7Ghost-Boots");
			n1234.setItemMeta(nm1234);
			
			
			ItemStack note =new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta notemeta =(LeatherArmorMeta)note.getItemMeta();
			notemeta.setDisplayName("§4Heart-Boots");
			notemeta.setColor(Color.RED);
			note.setItemMeta(notemeta);
			
			ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
			ItemMeta glassmeta = glass.getItemMeta();
			glassmeta.setDisplayName("§8");
			glass.setItemMeta(glassmeta);
			invboots.setItem(0, glass);
			invboots.setItem(1, n1);
			invboots.setItem(2, glass);
			invboots.setItem(3, n12);
			invboots.setItem(4, n123);
			invboots.setItem(5, note);
			invboots.setItem(6, glass);
			invboots.setItem(7, n1234);
			invboots.setItem(8, glass);
			
		}
	}
	@EventHandler
	public void onInteractItems(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// clicks outside the inventory window have no item
		if(e.getCurrentItem() == null) {
			return;
		}
		if(e.getInventory().getName().equalsIgnoreCase("§3LobbyFeatures")) {
			if(e.getCurrentItem().hasItemMeta() && "§aPets".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
				e.setCancelled(true);
			}
			
		}
		if(e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE) {
			e.setCancelled(true);
		}

		if(e.getCurrentItem().hasItemMeta() && "§6Boots".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
			p.openInventory(invboots);
		}
		if(e.getInventory().getName().equalsIgnoreCase("§7➥ §6Boots")) {
			if(e.getCurrentItem().getType() == Material.DIAMOND_BOOTS) {
				e.setCancelled(true);
				ItemStack n1 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta nm1 = n1.getItemMeta();
				nm1.setDisplayName("§bSpeed-Boots");
				n1.setItemMeta(nm1);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			p.getInventory().setBoots(n1);
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999999, 2));
			p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);
			p.removePotionEffect(PotionEffectType.JUMP);
			p.closeInventory();
			p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast die §bSpeedBoots §7angezogen!");
			}
		}
		if(e.getInventory().getName().equals("§7➥ §6Boots")) {
			if(e.getCurrentItem().getType() == Material.GOLD_BOOTS) {
				e.setCancelled(true);
				ItemStack n12 = new ItemStack(Material.GOLD_BOOTS);
				ItemMeta nm12 = n12.getItemMeta();
				nm12.setDisplayName("§aJump-Boots");
				n12.setItemMeta(nm12);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			p.getInventory().setBoots(n12);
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
				ItemStack n12 = new ItemStack(Material.IRON_BOOTS);
				ItemMeta nm12 = n12.getItemMeta();
				nm12.setDisplayName("§7Ghost-Boots");
				n12.setItemMeta(nm12);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
			p.getInventory().setBoots(n12);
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
				ItemStack note =new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta notemeta =(LeatherArmorMeta)note.getItemMeta();
				notemeta.setDisplayName("§4Heart-Boots");
				notemeta.setColor(Color.RED);
				note.setItemMeta(notemeta);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				p.getInventory().setBoots(note);
				p.removePotionEffect(PotionEffectType.SPEED);
				p.removePotionEffect(PotionEffectType.JUMP);
				p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);
				p.closeInventory();
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast die §4HeartBoots §7angezogen!");
			}
		}
		if(e.getInventory().getName().equals("§7➥ §6Boots")) {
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
		if(p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§7Ghost-Boots")) {
			if(p.isSneaking()) {
				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,99999999,2));
			}else {
				p.removePotionEffect(PotionEffectType.INVISIBILITY);
			}
		}
		if(p.getInventory().getBoots().getItemMeta().getDisplayName().equals("§4Heart-Boots")) {
			p.getWorld().playEffect(p.getLocation().add(0,0,0),Effect.HEART,1);
		}
		
		}catch(Exception e1) {
			
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onclick(InventoryClickEvent e) {
		String dropfeatures = ConfigManager.configitems.getString("ToolbarItems.LobbyFeatures");
		dropfeatures = dropfeatures.replaceAll("&", "§");
		if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && dropfeatures.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void ondrop(PlayerDropItemEvent e) {
		String movefeatures = ConfigManager.configitems.getString("ToolbarItems.LobbyFeatures");
		movefeatures = movefeatures.replaceAll("&", "§");
		if(movefeatures.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	

}
