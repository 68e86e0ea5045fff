package de.norrilor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class NavigatorNoMoveNoDropItems implements Listener {
    @EventHandler(priority = EventPriority.HIGH)
    public void onDropPlayerHider(final PlayerDropItemEvent e) {

        String hide = ConfigManager.configitems.getString("ToolbarItems.HidePlayer");
        hide = hide.replaceAll("&", "§");
        String show = ConfigManager.configitems.getString("ToolbarItems.ShowPlayer");
        show = show.replaceAll("&", "§");
        if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(show)) {
            e.setCancelled(true);
        }
        if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(hide)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMovePlayerHider(final InventoryClickEvent e) {

        String hide = ConfigManager.configitems.getString("ToolbarItems.HidePlayer");
        hide = hide.replaceAll("&", "§");
        String show = ConfigManager.configitems.getString("ToolbarItems.ShowPlayer");
        show = show.replaceAll("&", "§");
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(show)) {
            e.setCancelled(true);
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(hide)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropNavigator(final PlayerDropItemEvent e) {
        String itemnavigator = ConfigManager.configitems.getString("ToolbarItems.Navigator");
        itemnavigator = itemnavigator.replaceAll("&", "§");
        if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(itemnavigator)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveNavigator(final InventoryClickEvent e) {
        String itemnavigator = ConfigManager.configitems.getString("ToolbarItems.Navigator");
        itemnavigator = itemnavigator.replaceAll("&", "§");
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(itemnavigator)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropZuruckItem(final PlayerDropItemEvent e) {
        String warpzurückitem = ConfigManager.configitems.getString("WarpItems.WarpZuruck");
        warpzurückitem = warpzurückitem.replaceAll("&", "§");
        if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(warpzurückitem)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveZuruckItem(final InventoryClickEvent e) {
        String warpzurückitem = ConfigManager.configitems.getString("WarpItems.WarpZuruck");
        warpzurückitem = warpzurückitem.replaceAll("&", "§");
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(warpzurückitem)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropSpawnItem(final PlayerDropItemEvent e) {
        String spawnitemname = ConfigManager.configitems.getString("WarpItems.WarpSpawn");
        spawnitemname = spawnitemname.replaceAll("&", "§");
        if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(spawnitemname)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveSpawnItem(final InventoryClickEvent e) {
        String spawnitemname = ConfigManager.configitems.getString("WarpItems.WarpSpawn");
        spawnitemname = spawnitemname.replaceAll("&", "§");
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(spawnitemname)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropWarp1Item(final PlayerDropItemEvent e) {
        String warp1itemname = ConfigManager.configitems.getString("WarpItems.Warp1");
        warp1itemname = warp1itemname.replaceAll("&", "§");
        if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(warp1itemname)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveWarp1Item(final InventoryClickEvent e) {
        String warp1itemname = ConfigManager.configitems.getString("WarpItems.Warp1");
        warp1itemname = warp1itemname.replaceAll("&", "§");
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(warp1itemname)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropWarp2Item(final PlayerDropItemEvent e) {
        String warp2itemname = ConfigManager.configitems.getString("WarpItems.Warp2");
        warp2itemname = warp2itemname.replaceAll("&", "§");
        if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(warp2itemname)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveWarp2Item(final InventoryClickEvent e) {
        String warp2itemname = ConfigManager.configitems.getString("WarpItems.Warp2");
        warp2itemname = warp2itemname.replaceAll("&", "§");
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(warp2itemname)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDropWarp3Item(final PlayerDropItemEvent e) {
        String warp3itemname = ConfigManager.configitems.getString("WarpItems.Warp3");
        warp3itemname = warp3itemname.replaceAll("&", "§");
        if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(warp3itemname)) {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onMoveWarp3Item(final InventoryClickEvent e) {
        String warp3itemname = ConfigManager.configitems.getString("WarpItems.Warp3");
        warp3itemname = warp3itemname.replaceAll("&", "§");
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(warp3itemname)) {
            e.setCancelled(true);
        }
    }
}
