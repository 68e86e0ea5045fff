/*
 * Toggles whether the clicking player can see other online players when they right-click with a
 * player-hider item, then swaps that item for its opposite in inventory slot index 1. The branch
 * is chosen by comparing the held item's display name with the '§'-converted ShowPlayer and
 * HidePlayer config values.
 */
package de.norrilor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerHiderListener implements Listener {
    @EventHandler
    public void onInteractPlayerHider(final PlayerInteractEvent e) {
        // Only right-clicks on air or on a block trigger the toggle.
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {

            String show = ConfigManager.configitems.getString("ToolbarItems.ShowPlayer");
            show = show.replaceAll("&", "§");
            String hide = ConfigManager.configitems.getString("ToolbarItems.HidePlayer");
            hide = hide.replaceAll("&", "§");
            // The ShowPlayer-named item hides everyone and is replaced by a SULPHUR item with the
            // HidePlayer name. Using else-if means one click performs only one swap, even if both
            // names are equal.
            if (e.getPlayer().getItemInHand().hasItemMeta() && show.equalsIgnoreCase(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    e.getPlayer().hidePlayer(all);
                    ItemStack playershowitem = new ItemStack(Material.SULPHUR);
                    playershowitem.setAmount(1);
                    ItemMeta meta = playershowitem.getItemMeta();
                    meta.setDisplayName(hide);
                    playershowitem.setItemMeta(meta);
                    // The replacement is placed inside the loop, so the slot is rewritten once per
                    // online player. The clicker is always among them, so this runs at least once.
                    e.getPlayer().getInventory().setItem(1, playershowitem);
                }
            } else if (e.getPlayer().getItemInHand().hasItemMeta() && hide.equalsIgnoreCase(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    e.getPlayer().showPlayer(all);
                    ItemStack playerhideitem = new ItemStack(Material.GLOWSTONE_DUST);
                    playerhideitem.setAmount(1);
                    ItemMeta meta = playerhideitem.getItemMeta();
                    meta.setDisplayName(show);
                    playerhideitem.setItemMeta(meta);
                    e.getPlayer().getInventory().setItem(1, playerhideitem);
                }
            }
        }
    }
}
