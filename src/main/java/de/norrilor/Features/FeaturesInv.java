/*
 * Builds and opens a 54-slot "§3LobbyFeatures" menu when a player right-clicks while holding an
 * item whose display name matches the configured toolbar name. It also cancels inventory clicks on
 * several named gadget items so they cannot be moved. The menu is rebuilt on every qualifying
 * click and stored in one static field, so that field holds whichever menu was built last. The
 * click handlers match by display name only, ignoring case, in whatever inventory the click
 * happens.
 */
package de.norrilor.Features;

import de.norrilor.ConfigManager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FeaturesInv implements Listener {
	
	/**
	 * Shared by all players and replaced on each open, so it always refers to the most recently
	 * built menu.
	 */
	public static Inventory invlobbyfeatures;
	
	@EventHandler
	public void onInteractfeatures(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// The config stores '&' colour codes; converting them to '§' makes the value
			// comparable with a formatted display name, e.g. "&6Features" becomes "§6Features".
			String stringfeatureitem = ConfigManager.configitems.getString("ToolbarItems.LobbyFeatures");
			stringfeatureitem = stringfeatureitem.replaceAll("&", "§");
			// hasItemMeta is checked first so getItemMeta is only read when the item has meta; an
			// empty hand has none and fails here.
			if(p.getItemInHand().hasItemMeta() && stringfeatureitem.equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) {
				invlobbyfeatures = Bukkit.createInventory(null, 6*9, "§3LobbyFeatures");
				
				// The data value picks the gray variant of the pane; the name "§8" is a colour
				// code with no text, so the pane shows no visible label.
				ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
				glass.setAmount(1);
				ItemMeta im1 = glass.getItemMeta();
				im1.setDisplayName("§8");
				glass.setItemMeta(im1);
				// Every slot (6 rows × 9) gets the filler first; the feature items placed
				// afterwards overwrite their slots, so this loop must run before them.
				for(int i = 0; i < 54; i++) {
					invlobbyfeatures.setItem(i, glass);
				}
				
				ItemStack pets = new ItemStack(Material.MONSTER_EGG);
				pets.setAmount(1);
				ItemMeta im2 = pets.getItemMeta();
				im2.setDisplayName("§aPets");
				ArrayList<String> lore = new ArrayList<>();
				lore.add("");
				lore.add("§7(§cFeature Coming Soon§7)");
				im2.setLore(lore);
				pets.setItemMeta(im2);
				// Slot 16 is row 2, column 8 (16 = 1×9+7); together with slots 10, 37 and 43 the
				// four items form the corners of a rectangle.
				invlobbyfeatures.setItem(16, pets);

				ItemStack boots = new ItemStack(Material.IRON_BOOTS);
				boots.setAmount(1);
				ItemMeta im3 = boots.getItemMeta();
				im3.setDisplayName("§6Boots");
				boots.setItemMeta(im3);
				// Features_Boots opens its boots menu when an item named "§6Boots" is clicked, so
				// this name has to match that check.
				invlobbyfeatures.setItem(37, boots);
				

				ItemStack gadgets = new ItemStack(Material.FIREBALL);
				gadgets.setAmount(1);
				ItemMeta im4 = gadgets.getItemMeta();
				im4.setDisplayName("§cGadgets");
				gadgets.setItemMeta(im4);
				invlobbyfeatures.setItem(10, gadgets);

				ItemStack effekte = new ItemStack(Material.POTION);
				effekte.setAmount(1);
				ItemMeta im5 = effekte.getItemMeta();
				im5.setDisplayName("§5Effekte");
				effekte.setItemMeta(im5);
				invlobbyfeatures.setItem(43, effekte);
				p.openInventory(invlobbyfeatures);
			}
		}
		
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onClick(InventoryClickEvent e) {
		String nogadget = ConfigManager.configitems.getString("ToolbarItems.GadgetsItem");
		nogadget = nogadget.replaceAll("&", "§");
		// Locks the configured gadgets toolbar item; the null and meta checks keep clicks on empty
		// slots or plain items from throwing.
		if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && nogadget.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onClick2(InventoryClickEvent e) {
		// Same pattern with a fixed name; each of these handlers runs separately on every click,
		// and any one match cancels it.
		if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§7Enterhaken".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onClick3(InventoryClickEvent e) {
		if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§7Double-Jump".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onClick4(InventoryClickEvent e) {
		if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§7Thors-Hammer".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onClick5(InventoryClickEvent e) {
		if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && "§7Jetpack".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	
	

}
