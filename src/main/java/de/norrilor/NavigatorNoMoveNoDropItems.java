/*
 * Keeps the lobby's configured toolbar and warp items in a player's inventory by cancelling drops
 * of them and inventory clicks on them. Each protected item has a pair of handlers, one for
 * PlayerDropItemEvent and one for InventoryClickEvent. Every handler reads the item's name from
 * ConfigManager.configitems on each event, turns '&' colour codes into '§', and compares the
 * result case-insensitively with the affected item's display name. Items are recognised by name
 * alone, not by material or slot, and no state is kept between events.
 */
package de.norrilor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * All handlers run at HIGH priority, so their cancellation is applied after LOWEST, LOW and NORMAL
 * listeners have seen the event, while HIGHEST and MONITOR listeners still run later.
 */
public class NavigatorNoMoveNoDropItems implements Listener {
    /**
     * Both the ShowPlayer and HidePlayer names are checked because PlayerHiderListener swaps the
     * hider item between these two names.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onDropPlayerHider(final PlayerDropItemEvent e) {

        String hide = ConfigManager.configitems.getString("ToolbarItems.HidePlayer");
        // Config text uses '&' for colour codes while item names hold '§', so "&aShow" becomes
        // "§aShow" before comparing.
        hide = hide.replaceAll("&", "§");
        String show = ConfigManager.configitems.getString("ToolbarItems.ShowPlayer");
        show = show.replaceAll("&", "§");
        // equalsIgnoreCase also matches names that differ only in letter case, so "§AShow" and
        // "§aShow" count as the same item.
        if (show.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
        // The two checks are independent, and a match on either one is enough to cancel the drop.
        if (hide.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    /**
     * Cancelling stops the hider item from being picked up, swapped or moved. Only the clicked
     * slot's item is tested, not the item already on the cursor.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onMovePlayerHider(final InventoryClickEvent e) {

        String hide = ConfigManager.configitems.getString("ToolbarItems.HidePlayer");
        hide = hide.replaceAll("&", "§");
        String show = ConfigManager.configitems.getString("ToolbarItems.ShowPlayer");
        show = show.replaceAll("&", "§");
        // getCurrentItem() can be null, for example when the click lands outside any slot, and
        // items without meta carry no custom name, so both cases are ruled out before the name is
        // read.
        if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && show.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
        if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && hide.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropNavigator(final PlayerDropItemEvent e) {
        String itemnavigator = ConfigManager.configitems.getString("ToolbarItems.Navigator");
        itemnavigator = itemnavigator.replaceAll("&", "§");
        if (itemnavigator.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveNavigator(final InventoryClickEvent e) {
        String itemnavigator = ConfigManager.configitems.getString("ToolbarItems.Navigator");
        itemnavigator = itemnavigator.replaceAll("&", "§");
        // Short-circuit order matters here: the null and hasItemMeta checks must come before
        // getItemMeta() is called.
        if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && itemnavigator.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    /**
     * Because the name is read on every drop, a renamed WarpZuruck item is matched as soon as
     * configitems holds the new value.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onDropZuruckItem(final PlayerDropItemEvent e) {
        String warpzurückitem = ConfigManager.configitems.getString("WarpItems.WarpZuruck");
        warpzurückitem = warpzurückitem.replaceAll("&", "§");
        if (warpzurückitem.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveZuruckItem(final InventoryClickEvent e) {
        String warpzurückitem = ConfigManager.configitems.getString("WarpItems.WarpZuruck");
        warpzurückitem = warpzurückitem.replaceAll("&", "§");
        if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && warpzurückitem.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropSpawnItem(final PlayerDropItemEvent e) {
        String spawnitemname = ConfigManager.configitems.getString("WarpItems.WarpSpawn");
        spawnitemname = spawnitemname.replaceAll("&", "§");
        if (spawnitemname.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveSpawnItem(final InventoryClickEvent e) {
        String spawnitemname = ConfigManager.configitems.getString("WarpItems.WarpSpawn");
        spawnitemname = spawnitemname.replaceAll("&", "§");
        if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && spawnitemname.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    /**
     * Warp1, Warp2 and Warp3 each follow the same drop and click pattern under their own config
     * key, so protecting another item needs both handlers.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onDropWarp1Item(final PlayerDropItemEvent e) {
        String warp1itemname = ConfigManager.configitems.getString("WarpItems.Warp1");
        warp1itemname = warp1itemname.replaceAll("&", "§");
        if (warp1itemname.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveWarp1Item(final InventoryClickEvent e) {
        String warp1itemname = ConfigManager.configitems.getString("WarpItems.Warp1");
        warp1itemname = warp1itemname.replaceAll("&", "§");
        if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && warp1itemname.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropWarp2Item(final PlayerDropItemEvent e) {
        String warp2itemname = ConfigManager.configitems.getString("WarpItems.Warp2");
        warp2itemname = warp2itemname.replaceAll("&", "§");
        if (warp2itemname.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveWarp2Item(final InventoryClickEvent e) {
        String warp2itemname = ConfigManager.configitems.getString("WarpItems.Warp2");
        warp2itemname = warp2itemname.replaceAll("&", "§");
        if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && warp2itemname.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropWarp3Item(final PlayerDropItemEvent e) {
        String warp3itemname = ConfigManager.configitems.getString("WarpItems.Warp3");
        warp3itemname = warp3itemname.replaceAll("&", "§");
        if (warp3itemname.equalsIgnoreCase(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveWarp3Item(final InventoryClickEvent e) {
        String warp3itemname = ConfigManager.configitems.getString("WarpItems.Warp3");
        warp3itemname = warp3itemname.replaceAll("&", "§");
        // The Warp3-named item is locked wherever it sits, including in containers, because the
        // check ignores which inventory was clicked.
        if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta() && warp3itemname.equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
            e.setCancelled(true);
        }
    }
}
