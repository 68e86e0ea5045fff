/*
 * Runs a lobby gadget shop and the effects of four gadgets: a fishing-rod item, a double jump, a
 * jetpack and a lightning axe. Every player interact event rebuilds a 27-slot menu from the
 * ownership flags in CoinManager.cfgshop and from the four active-player lists, then caches it per
 * UUID. The click handlers open that cached menu, activate an owned gadget or open a 9-slot buy
 * dialog, and the dialog handlers charge coins and save the ownership flag. Activating a gadget
 * here always removes the player from the other three lists first. The sneak, flight, move and
 * interact handlers then read those lists and the cached menu to launch players, re-arm the jump,
 * drive the jetpack and strike lightning.
 */
package de.norrilor.Features;

import de.norrilor.CoinManager;
import de.norrilor.JoinEventListener;
import de.norrilor.Seanxlobbysystem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Features_Gadgets implements Listener
{
	/**
	 * Prices are read once, when the class loads, and are used for the coin check and the charge;
	 * the menu lore instead rereads the config each time it is built.
	 */
	static int preis_enterhaken = Seanxlobbysystem.getPlugin().getConfig().getInt("Lobby.Enterhaken_Amount");
	static int preis_doublejump = Seanxlobbysystem.getPlugin().getConfig().getInt("Lobby.Double-Jump_Amount");
	static int preis_jetpack = Seanxlobbysystem.getPlugin().getConfig().getInt("Lobby.Jetpack_Amount");
	static int preis_thorshammer = Seanxlobbysystem.getPlugin().getConfig().getInt("Lobby.Thors-Hammer_Amount");
	/**
	 * Holds one menu per player UUID, replaced on each interact event, and has an entry only after
	 * that player's first one. The buy dialogs reopen it, and other handlers read its slots 2 and
	 * 6.
	 */
	static HashMap<UUID, Inventory> playerinvgadgets = new HashMap<UUID, Inventory>();
	/**
	 * Each list holds the players with that gadget active. The contains check before every add
	 * keeps a player in a list at most once, and players are matched with equals.
	 */
	static ArrayList<Player> gadget_enterhaken = new ArrayList<Player>();
	static ArrayList<Player> gadget_doublejump = new ArrayList<Player>();
	static ArrayList<Player> gadget_jetpack = new ArrayList<Player>();
	static ArrayList<Player> gadget_hammer = new ArrayList<Player>();
	
	/**
	 * Runs for every interact action with any item or none, and only builds and caches the menu;
	 * onitems opens it. For each gadget, an unset or false flag shows the configured price and a
	 * true flag shows "Gekauft".
	 */
	@EventHandler
	public void ongadgetsinv(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		Inventory invgadgets = Bukkit.createInventory(null, 27, "§7➥ §cGadgets");
		ItemStack enterhaken, doublejump, thorshammer, jetpack;
		// The shop path is the player name, the UUID and the gadget key joined by dots. A path
		// that was never set reads as false, so a new player sees prices.
		if(CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Enterhaken") == false)
		{
			String loreEnterhaken = "§7Preis: §6" + Seanxlobbysystem.getPlugin().getConfig().getInt("Lobby.Enterhaken_Amount") + " Coins";
			ArrayList<String> lore1 = new ArrayList<String>();
			lore1.add("");
			lore1.add(loreEnterhaken);
			enterhaken = new ItemStack(Material.FISHING_ROD);
			ItemMeta enterhakenmeta = enterhaken.getItemMeta();
			enterhakenmeta.setDisplayName("§7Enterhaken");
			enterhakenmeta.setLore(lore1);
			enterhaken.setItemMeta(enterhakenmeta);
		}
		else
		{
			String loreEnterhaken = "§aGekauft";
			ArrayList<String> lore1 = new ArrayList<String>();
			lore1.add("");
			lore1.add(loreEnterhaken);
			enterhaken = new ItemStack(Material.FISHING_ROD);
			ItemMeta enterhakenmeta = enterhaken.getItemMeta();
			enterhakenmeta.setDisplayName("§7Enterhaken");
			enterhakenmeta.setLore(lore1);
			enterhaken.setItemMeta(enterhakenmeta);
		}
		
		
		
		if(CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Double-Jump") == false)
		{
			String loreDoubleJump = "§7Preis: §6" + Seanxlobbysystem.getPlugin().getConfig().getInt("Lobby.Double-Jump_Amount") + " Coins";
			ArrayList<String> lore1 = new ArrayList<String>();
			lore1.add("");
			lore1.add(loreDoubleJump);
			doublejump = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta doublejumpmeta = doublejump.getItemMeta();
			doublejumpmeta.setDisplayName("§7Double-Jump");
			doublejumpmeta.setLore(lore1);
			doublejump.setItemMeta(doublejumpmeta);
		}
		else
		{
			String loreDoubleJump = "§aGekauft";
			ArrayList<String> lore1 = new ArrayList<String>();
			lore1.add("");
			lore1.add(loreDoubleJump);
			doublejump = new ItemStack(Material.DIAMOND_BOOTS);
			ItemMeta doublejumpmeta = doublejump.getItemMeta();
			doublejumpmeta.setDisplayName("§7Double-Jump");
			doublejumpmeta.setLore(lore1);
			doublejump.setItemMeta(doublejumpmeta);
		}
		

		
		// The barrier is the "remove all gadgets" entry that onitems matches by item type.
		ItemStack entfernen = new ItemStack(Material.BARRIER);
		ItemMeta entfernenmeta = entfernen.getItemMeta();
		entfernenmeta.setDisplayName("§cEntfernen");
		entfernen.setItemMeta(entfernenmeta);
		
		
		if(CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Thors-Hammer") == false)
		{
			String loreThorsHammer = "§7Preis: §6" + Seanxlobbysystem.getPlugin().getConfig().getInt("Lobby.Thors-Hammer_Amount") + " Coins";
			ArrayList<String> lore1 = new ArrayList<String>();
			lore1.add("");
			lore1.add(loreThorsHammer);
			thorshammer = new ItemStack(Material.IRON_AXE);
			ItemMeta thorshammermeta = thorshammer.getItemMeta();
			thorshammermeta.setDisplayName("§7Thors-Hammer");
			thorshammermeta.setLore(lore1);
			thorshammer.setItemMeta(thorshammermeta);
		}
		else
		{
			String loreThorsHammer = "§aGekauft";
			ArrayList<String> lore1 = new ArrayList<String>();
			lore1.add("");
			lore1.add(loreThorsHammer);
			thorshammer = new ItemStack(Material.IRON_AXE);
			ItemMeta thorshammermeta = thorshammer.getItemMeta();
			thorshammermeta.setDisplayName("§7Thors-Hammer");
			thorshammermeta.setLore(lore1);
			thorshammer.setItemMeta(thorshammermeta);
		}
		
		
		if(CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Jetpack") == false)
		{
			String loreJetpack = "§7Preis: §6" + Seanxlobbysystem.getPlugin().getConfig().getInt("Lobby.Jetpack_Amount") + " Coins";
			ArrayList<String> lore1 = new ArrayList<String>();
			lore1.add("");
			lore1.add(loreJetpack);
			jetpack = new ItemStack(Material.IRON_BOOTS);
			ItemMeta jetpackmeta = jetpack.getItemMeta();
			jetpackmeta.setDisplayName("§7Jetpack");
			jetpackmeta.setLore(lore1);
			jetpack.setItemMeta(jetpackmeta);
		}
		else
		{
			String loreJetpack = "§aGekauft";
			ArrayList<String> lore1 = new ArrayList<String>();
			lore1.add("");
			lore1.add(loreJetpack);
			jetpack = new ItemStack(Material.IRON_BOOTS);
			ItemMeta jetpackmeta = jetpack.getItemMeta();
			jetpackmeta.setDisplayName("§7Jetpack");
			jetpackmeta.setLore(lore1);
			jetpack.setItemMeta(jetpackmeta);
		}
		
		

		
		
		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta glassmeta = glass.getItemMeta();
		glassmeta.setDisplayName("§8");
		glass.setItemMeta(glassmeta);
		
		// These two status markers are told apart elsewhere only by their display names,
		// "§aAktiviert" and "§cDeaktiviert".
		ItemStack aktiviert = new ItemStack(351, 1, (short)10);
		ItemMeta aktiviertmeta = aktiviert.getItemMeta();
		aktiviertmeta.setDisplayName("§aAktiviert");
		aktiviert.setItemMeta(aktiviertmeta);
		
		ItemStack deaktiviert = new ItemStack(351, 1, (short)1);
		ItemMeta deaktiviertmeta = deaktiviert.getItemMeta();
		deaktiviertmeta.setDisplayName("§cDeaktiviert");
		deaktiviert.setItemMeta(deaktiviertmeta);
		
		// The top row puts gadgets at slots 1, 2, 6 and 7 around the barrier at slot 4. The bottom
		// row puts each status marker directly below its gadget, at 19, 20, 24 and 25, and slots 9
		// to 17 stay empty. ondiaboot reads slot 2 and onSneak reads slot 6.
		invgadgets.setItem(0, glass);
		invgadgets.setItem(1, enterhaken);
		invgadgets.setItem(2, doublejump);
		invgadgets.setItem(3, glass);
		invgadgets.setItem(4, entfernen);
		invgadgets.setItem(5, glass);
		invgadgets.setItem(6, jetpack);
		invgadgets.setItem(7, thorshammer);
		invgadgets.setItem(8, glass);
		invgadgets.setItem(18, glass);
		if(gadget_enterhaken.contains(p))
		invgadgets.setItem(19, aktiviert);
		else
			invgadgets.setItem(19, deaktiviert);
		if(gadget_doublejump.contains(p))
		invgadgets.setItem(20, aktiviert);
		else
			invgadgets.setItem(20, deaktiviert);
		if(gadget_jetpack.contains(p))
		invgadgets.setItem(24, aktiviert);
		else
			invgadgets.setItem(24, deaktiviert);
		if(gadget_hammer.contains(p))
		invgadgets.setItem(25, aktiviert);
		else
			invgadgets.setItem(25, deaktiviert);
		invgadgets.setItem(21, glass);
		invgadgets.setItem(22, glass);
		invgadgets.setItem(23, glass);
		invgadgets.setItem(26, glass);
		// A new menu replaces the old entry. A view of the older menu that is already open keeps
		// its old items.
		playerinvgadgets.put(p.getUniqueId(), invgadgets);
	}
	
	@EventHandler
	public void onitems(InventoryClickEvent e)
	{
		// The cast assumes every clicker is a Player.
		Player p = (Player)e.getWhoClicked();
		// clicks outside the inventory window have no item
		if(e.getCurrentItem() == null)
		{
			return;
		}

		// This is the entry point from the LobbyFeatures menu. It opens whatever menu the player's
		// last interact event cached.
		if(e.getInventory().getName().equalsIgnoreCase("§3LobbyFeatures") && e.getCurrentItem().hasItemMeta() && "§cGadgets".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
		{
			e.setCancelled(true);
			p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
			p.openInventory(playerinvgadgets.get(p.getUniqueId()));
		}

		// Each gadget has two branches keyed on the live ownership flag. Only one of each pair
		// runs, because the owned branch never changes the flag.
		if(e.getInventory().getName().equalsIgnoreCase("§7➥ §cGadgets"))
		{
			if(e.getCurrentItem().getType() == Material.FISHING_ROD && 
					CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Enterhaken") == true)
			{
				// Activation clears the other three lists before joining this one, so only one
				// gadget is active for the player afterwards.
				e.setCancelled(true);
				gadget_doublejump.remove(p);
				gadget_jetpack.remove(p);
				gadget_hammer.remove(p);
				if(!gadget_enterhaken.contains(p)) gadget_enterhaken.add(p);
				// Hotbar slot 6 receives a copy of the clicked menu item, replacing any previous
				// gadget or the join item. Boots are cleared so that jetpack boots from an earlier
				// activation do not stay on.
				p.getInventory().setItem(6, e.getCurrentItem());
				p.getInventory().setBoots(null);
				// Turning flight off means onFly's launch cannot trigger while this gadget is
				// active.
				p.setAllowFlight(false);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Enterhaken wurde §aaktiviert§7!");
		    	p.closeInventory();
			}
			if(e.getCurrentItem().getType() == Material.FISHING_ROD && 
					CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Enterhaken") == false)
			{
				e.setCancelled(true);
				// In the buy dialog, "Kaufen" sits at slot 2 and "Nicht kaufen" at slot 6. The
				// title must match the one onitems2 compares, ignoring case.
				Inventory inv = Bukkit.createInventory(null, 9, "§7➥ §fEnterhaken kaufen?");
				
				ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
				ItemMeta glassmeta = glass.getItemMeta();
				glassmeta.setDisplayName("§8");
				glass.setItemMeta(glassmeta);
				
				ItemStack kaufen = new ItemStack(351, 1, (short)10);
				ItemMeta kaufenmeta = kaufen.getItemMeta();
				kaufenmeta.setDisplayName("§aKaufen");
				kaufen.setItemMeta(kaufenmeta);
				
				ItemStack notkaufen = new ItemStack(351, 1, (short)1);
				ItemMeta notkaufenmeta = notkaufen.getItemMeta();
				notkaufenmeta.setDisplayName("§cNicht kaufen");
				notkaufen.setItemMeta(notkaufenmeta);
				
				inv.setItem(0, glass);
				inv.setItem(1, glass);
				inv.setItem(2, kaufen);
				inv.setItem(3, glass);
				inv.setItem(4, glass);
				inv.setItem(5, glass);
				inv.setItem(6, notkaufen);
				inv.setItem(7, glass);
				inv.setItem(8, glass);
				
				// The strict comparison lets an exact balance buy. For example, with a price of
				// 300, a balance of 300 opens the dialog, while 299 only sends the message.
				if(preis_enterhaken > CoinManager.getCoins(p))
				{
					p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cDu hast zu wenig Coins um dieses Gadget zu kaufen.");
				}
				else
				{
				p.openInventory(inv);
				}
			}
			if(e.getCurrentItem().getType() == Material.DIAMOND_BOOTS && 
					CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Double-Jump") == true)
			{
				e.setCancelled(true);
				gadget_enterhaken.remove(p);
				gadget_jetpack.remove(p);
				gadget_hammer.remove(p);
				if(!gadget_doublejump.contains(p)) gadget_doublejump.add(p);
				p.getInventory().setItem(6, e.getCurrentItem());
				p.getInventory().setBoots(null);
				// Allowing flight lets a double tap of jump raise PlayerToggleFlightEvent, which
				// onFly turns into a launch.
				p.setAllowFlight(true);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7DoubleJump wurde §aaktiviert§7!");
		    	p.closeInventory();
			}
			if(e.getCurrentItem().getType() == Material.DIAMOND_BOOTS && 
					CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Double-Jump") == false)
			{
				// This follows the same dialog pattern as above, with a title matched by onitems3
				// and a check against preis_doublejump.
				Inventory inv = Bukkit.createInventory(null, 9, "§7➥ §fDouble-Jump kaufen?");
				
				ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
				ItemMeta glassmeta = glass.getItemMeta();
				glassmeta.setDisplayName("§8");
				glass.setItemMeta(glassmeta);
				
				ItemStack kaufen = new ItemStack(351, 1, (short)10);
				ItemMeta kaufenmeta = kaufen.getItemMeta();
				kaufenmeta.setDisplayName("§aKaufen");
				kaufen.setItemMeta(kaufenmeta);
				
				ItemStack notkaufen = new ItemStack(351, 1, (short)1);
				ItemMeta notkaufenmeta = notkaufen.getItemMeta();
				notkaufenmeta.setDisplayName("§cNicht kaufen");
				notkaufen.setItemMeta(notkaufenmeta);
				
				inv.setItem(0, glass);
				inv.setItem(1, glass);
				inv.setItem(2, kaufen);
				inv.setItem(3, glass);
				inv.setItem(4, glass);
				inv.setItem(5, glass);
				inv.setItem(6, notkaufen);
				inv.setItem(7, glass);
				inv.setItem(8, glass);
				
				if(preis_doublejump > CoinManager.getCoins(p))
				{
					p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cDu hast zu wenig Coins um dieses Gadget zu kaufen.");
				}
				else
				{
				p.openInventory(inv);
				}
			}
		
        if(e.getCurrentItem().getType() == Material.IRON_BOOTS && 
				CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Jetpack") == true)
        {
        	e.setCancelled(true);
        	gadget_enterhaken.remove(p);
        	gadget_doublejump.remove(p);
        	gadget_hammer.remove(p);
        	if(!gadget_jetpack.contains(p)) gadget_jetpack.add(p);
        	p.getInventory().setItem(6, e.getCurrentItem());
        	// The jetpack is the only gadget that also puts the clicked boots on. onSneak later
        	// requires the player to carry the item from slot 6 of the cached menu.
        	p.getInventory().setBoots(e.getCurrentItem());
        	p.setAllowFlight(true);
        	p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
        	p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Jetpack wurde §aaktiviert§7!");
	    	p.closeInventory();
        }
        
        if(e.getCurrentItem().getType() == Material.IRON_BOOTS && 
				CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Jetpack") == false)
		{
			// The dialog title must match onitems4, and the balance check uses preis_jetpack.
			Inventory inv = Bukkit.createInventory(null, 9, "§7➥ §fJetpack kaufen?");
			
			ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
			ItemMeta glassmeta = glass.getItemMeta();
			glassmeta.setDisplayName("§8");
			glass.setItemMeta(glassmeta);
			
			ItemStack kaufen = new ItemStack(351, 1, (short)10);
			ItemMeta kaufenmeta = kaufen.getItemMeta();
			kaufenmeta.setDisplayName("§aKaufen");
			kaufen.setItemMeta(kaufenmeta);
			
			ItemStack notkaufen = new ItemStack(351, 1, (short)1);
			ItemMeta notkaufenmeta = notkaufen.getItemMeta();
			notkaufenmeta.setDisplayName("§cNicht kaufen");
			notkaufen.setItemMeta(notkaufenmeta);
			
			inv.setItem(0, glass);
			inv.setItem(1, glass);
			inv.setItem(2, kaufen);
			inv.setItem(3, glass);
			inv.setItem(4, glass);
			inv.setItem(5, glass);
			inv.setItem(6, notkaufen);
			inv.setItem(7, glass);
			inv.setItem(8, glass);
			
			if(preis_jetpack > CoinManager.getCoins(p))
			{
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cDu hast zu wenig Coins um dieses Gadget zu kaufen.");
			}
			else
			{
			p.openInventory(inv);
			}
		}
		
        if(e.getCurrentItem().getType() == Material.IRON_AXE && 
				CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Thors-Hammer") == true)
        {
        	e.setCancelled(true);
        	gadget_enterhaken.remove(p);
        	gadget_doublejump.remove(p);
        	gadget_jetpack.remove(p);
        	if(!gadget_hammer.contains(p)) gadget_hammer.add(p);
        	// Flight is turned off, so a jump double tap does nothing while the hammer is active.
        	p.setAllowFlight(false);
        	p.getInventory().setItem(6, e.getCurrentItem());
        	p.getInventory().setBoots(null);
        	p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
        	p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Thors-Hammer wurde §aaktiviert§7!");
	    	p.closeInventory();
        }
    
        if(e.getCurrentItem().getType() == Material.IRON_AXE && 
				CoinManager.cfgshop.getBoolean(p.getName() + "." +p.getUniqueId() + ".Thors-Hammer") == false)
		{
			// The dialog title must match onitems5, and the balance check uses preis_thorshammer.
			Inventory inv = Bukkit.createInventory(null, 9, "§7➥ §fThors-Hammer kaufen?");
			
			ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE);
			ItemMeta glassmeta = glass.getItemMeta();
			glassmeta.setDisplayName("§8");
			glass.setItemMeta(glassmeta);
			
			ItemStack kaufen = new ItemStack(351, 1, (short)10);
			ItemMeta kaufenmeta = kaufen.getItemMeta();
			kaufenmeta.setDisplayName("§aKaufen");
			kaufen.setItemMeta(kaufenmeta);
			
			ItemStack notkaufen = new ItemStack(351, 1, (short)1);
			ItemMeta notkaufenmeta = notkaufen.getItemMeta();
			notkaufenmeta.setDisplayName("§cNicht kaufen");
			notkaufen.setItemMeta(notkaufenmeta);
			
			inv.setItem(0, glass);
			inv.setItem(1, glass);
			inv.setItem(2, kaufen);
			inv.setItem(3, glass);
			inv.setItem(4, glass);
			inv.setItem(5, glass);
			inv.setItem(6, notkaufen);
			inv.setItem(7, glass);
			inv.setItem(8, glass);
			
			if(preis_thorshammer > CoinManager.getCoins(p))
			{
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cDu hast zu wenig Coins um dieses Gadget zu kaufen.");
			}
			else
			{
			p.openInventory(inv);
			}
		}
        
        // The barrier empties all four lists, puts JoinEventListener's item back in slot 6 and
        // removes boots and flight. This returns the player to the state they had before any
        // gadget.
        if(e.getCurrentItem().getType() == Material.BARRIER)
        {
        	e.setCancelled(true);
        	gadget_enterhaken.remove(p);
        	gadget_jetpack.remove(p);
        	gadget_doublejump.remove(p);
        	gadget_hammer.remove(p);
        	p.setAllowFlight(false);
        	p.getInventory().setItem(6, JoinEventListener.itemgadgets);
        	p.getInventory().setBoots(null);
        	p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
        	p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Deine Gadgets wurden §centfernt§7!");
	    	p.closeInventory();
        }
		}

		// These three checks sit outside the menu-title test. Glass panes and items named
		// "Aktiviert" or "Deaktiviert" are therefore locked in every inventory, including the buy
		// dialogs.
		if(e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE)
		{
			e.setCancelled(true);
		}
		
		if(e.getCurrentItem().hasItemMeta() && "§aAktiviert".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
		{
			e.setCancelled(true);
		}
		
		if(e.getCurrentItem().hasItemMeta() && "§cDeaktiviert".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
		{
			e.setCancelled(true);
		}
		
		

	}
	
	/**
	 * Handles the Enterhaken buy dialog. The balance was compared with the price only when onitems
	 * opened this dialog; this handler deducts preis_enterhaken without comparing again.
	 */
	@EventHandler
	public void onitems2(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		
		if(e.getInventory().getName().equalsIgnoreCase("§7➥ §fEnterhaken kaufen?"))
		{
			if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§aKaufen".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
			{
				CoinManager.removeCoins(p, preis_enterhaken);
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast den §bEnterhaken §7erfolgreich gekauft.");
				// The flag is set in memory, then the file is saved. On an IOException only the
				// stack trace is printed, and the in-memory flag stays set.
				CoinManager.cfgshop.set(p.getName() + "." + p.getUniqueId() + ".Enterhaken", true);
				try { CoinManager.cfgshop.save(CoinManager.fileshop); } catch (IOException e1) { e1.printStackTrace(); }
				p.closeInventory();
				e.setCancelled(true);
			}
			
			if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§cNicht kaufen".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
			{
				// The cached menu reopens unchanged. After a purchase it still shows the price
				// until the next interact event rebuilds it, but clicking the item activates it,
				// because onitems reads the live flag.
				e.setCancelled(true);
				p.openInventory(playerinvgadgets.get(p.getUniqueId()));
			}
		}

	} 
	
	/**
	 * Works like onitems2 for the Double-Jump dialog, using preis_doublejump and the "Double-Jump"
	 * shop key that onitems and the menu builder read.
	 */
	@EventHandler
	public void onitems3(InventoryClickEvent e)
	{
		Player p = (Player)e.getWhoClicked();
		
		if(e.getInventory().getName().equalsIgnoreCase("§7➥ §fDouble-Jump kaufen?"))
		{
			if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§aKaufen".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
			{
				CoinManager.removeCoins(p, preis_doublejump);
				p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast den §bDouble-Jump §7erfolgreich gekauft.");
				CoinManager.cfgshop.set(p.getName() + "." + p.getUniqueId() + ".Double-Jump", true);
				try { CoinManager.cfgshop.save(CoinManager.fileshop); } catch (IOException e1) { e1.printStackTrace(); }
				p.closeInventory();
				e.setCancelled(true);
			}
			
			if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§cNicht kaufen".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
			{
				e.setCancelled(true);
				p.openInventory(playerinvgadgets.get(p.getUniqueId()));
			}
		}
		
	}
	
	
    /**
     * Works like onitems2 for the Jetpack dialog, using preis_jetpack and the "Jetpack" shop key.
     */
    @EventHandler
    public void onitems4(InventoryClickEvent e)
    {
        Player p = (Player)e.getWhoClicked();
              
        if(e.getInventory().getName().equalsIgnoreCase("§7➥ §fJetpack kaufen?"))
        {
            if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§aKaufen".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
            {
                CoinManager.removeCoins(p, preis_jetpack);
                p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast das §bJetpack §7erfolgreich gekauft.");
                CoinManager.cfgshop.set(p.getName() + "." + p.getUniqueId() + ".Jetpack", true);
                try { CoinManager.cfgshop.save(CoinManager.fileshop); } catch (IOException e1) { e1.printStackTrace(); }
                p.closeInventory();
                e.setCancelled(true);
            }
            
            if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§cNicht kaufen".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
            {
                e.setCancelled(true);
                p.openInventory(playerinvgadgets.get(p.getUniqueId()));
            }
        }
                  
    }
    

    /**
     * Works like onitems2 for the Thors-Hammer dialog, using preis_thorshammer and the
     * "Thors-Hammer" shop key.
     */
    @EventHandler
    public void onitems5(InventoryClickEvent e)
    {
        Player p = (Player)e.getWhoClicked();
              
        if(e.getInventory().getName().equalsIgnoreCase("§7➥ §fThors-Hammer kaufen?"))
        {
            if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§aKaufen".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
            {
                CoinManager.removeCoins(p, preis_thorshammer);
                p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §7Du hast §bThors-Hammer §7erfolgreich gekauft.");
                CoinManager.cfgshop.set(p.getName() + "." + p.getUniqueId() + ".Thors-Hammer", true);
                try { CoinManager.cfgshop.save(CoinManager.fileshop); } catch (IOException e1) { e1.printStackTrace(); }
                p.closeInventory();
                e.setCancelled(true);
            }
            
            if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§cNicht kaufen".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName()))
            {
                e.setCancelled(true);
                p.openInventory(playerinvgadgets.get(p.getUniqueId()));
            }
        }
                  
	}
	
	
	/**
	 * Handles a right click while holding the double-jump boots. Cancelling keeps the boots from
	 * being worn, and the boots are then put back into hotbar slot 6 from slot 2 of the cached
	 * menu.
	 */
	@EventHandler
	public void ondiaboot(PlayerInteractEvent e) 
	{
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR)
		{
			// An item whose meta has no display name gives null here, and equalsIgnoreCase(null)
			// is false, so such items are ignored.
			if(e.getItem() != null && "§7Double-Jump".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) 
			{
				e.setCancelled(true);
				e.getPlayer().getInventory().setBoots(null);
				e.getPlayer().getInventory().setItem(6, playerinvgadgets.get(e.getPlayer().getUniqueId()).getItem(2));
			}
		}
	}
	
	//Thor
	@EventHandler
	public void onThor(PlayerInteractEvent e)
	{
		// The item display name is the only check, not the gadget_hammer list. Any interact action
		// with the axe, left click included, strikes.
		Player p = e.getPlayer();
		if(e.getItem() != null && "§7Thors-Hammer".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()))
		{
			// With a null transparency set, only air is seen through. Lightning hits the first
			// solid block within 25 blocks along the player's view, or the block at that distance
			// if there is none.
			p.getWorld().strikeLightning(p.getTargetBlock((Set<Material>) null, 25).getLocation());
		}
	}
	
	//Jetpack

    @EventHandler
    public void onSneak(PlayerToggleSneakEvent e)
    {
        // Fires both when sneaking starts and when it stops. Each call starts two timers that run
        // again only while the player is still sneaking, still in gadget_jetpack and still carries
        // the cached menu's slot 6 item. When sneaking stops, the first run of each timer fails
        // that test and cancels.
        final Player p = e.getPlayer();
        if (gadget_jetpack.contains(p))
        {
            // This thrust task runs every 4 ticks, starting after 1 tick.
            new BukkitRunnable()
            {
                  public void run()
                  {
                    if ((p.isSneaking()) && (gadget_jetpack.contains(p)) && (p.getInventory().contains(playerinvgadgets.get(p.getUniqueId()).getItem(6))))
                    {
                      p.setAllowFlight(true);
                      // The horizontal push follows the view direction scaled by 0.7, and setY
                      // replaces the vertical part with 0.3, so the player always rises. Looking
                      // level along x gives (0.7, 0.3, 0); looking straight down still gives an
                      // upward 0.3.
                      p.setVelocity(p.getLocation().getDirection().multiply(0.7D).setY(0.3D));
                    }
                    else
                    {
                      // Cancelling before the flight change means this is the task's last run.
                      cancel();
                      p.setAllowFlight(false);
                    }
                  }
                }.runTaskTimer(Seanxlobbysystem.getPlugin(), 1L, 4L);
              // This effect task runs every tick with the same test, so the particles stop on the
              // same tick condition as the thrust.
              new BukkitRunnable()
              {
                public void run()
                {
                      if ((p.isSneaking()) && (gadget_jetpack.contains(p)) && (p.getInventory().contains(playerinvgadgets.get(p.getUniqueId()).getItem(6))))
                      {
                          p.setAllowFlight(true);
                          p.getWorld().playEffect(p.getLocation(), Effect.LAVA_POP, 10);
                          p.getWorld().playEffect(p.getLocation(), Effect.LAVA_POP, 10);
                          p.getWorld().playEffect(p.getLocation(), Effect.LAVA_POP, 10);
                      }
                      else
                      {
                          cancel();
                          p.setAllowFlight(false);
                      }
                }
            }.runTaskTimer(Seanxlobbysystem.getPlugin(), 1L, 1L);
     	}
          
	}
    
    @EventHandler
    public void onFly(PlayerToggleFlightEvent e)
    {
        Player p = e.getPlayer();
      
        // Any survival player allowed to fly reaches this code, whatever gadget list they are in.
        // Jump taps while flight is allowed are turned into one launch.
        if (p.getGameMode() == GameMode.SURVIVAL)
        {
            e.setCancelled(true);
            // Flight is turned off after the launch, so a second launch needs onMove to re-arm it
            // on the ground.
            p.setAllowFlight(false);
            p.setFlying(false);
            // The view direction is added to a fixed upward 1.5. Looking level along z gives (0,
            // 1.5, 1).
            p.setVelocity(p.getLocation().getDirection().multiply(1).add(new Vector(0.0D, 1.5D, 0.0D)));
        }
    }
    
    /**
     * Re-arms the double jump whenever a survival player in gadget_doublejump moves while standing
     * on something.
     */
    @EventHandler
    public void onMove(PlayerMoveEvent e)
    {
   

        
        final Player p = e.getPlayer();
        // The block one unit below the player's position is checked. Standing at y 64.0 tests the
        // block at y 63, and anything other than air counts as ground.
        if ((p.getGameMode() == GameMode.SURVIVAL) && (p.getLocation().add(0, -1, 0).getBlock().getType() != Material.AIR) && gadget_doublejump.contains(p))
        {
            // Setting flying to false makes sure this re-arm does not leave the player hovering in
            // flight.
            p.setAllowFlight(true);
            p.setFlying(false);
        }
        
        
    }
    
}
