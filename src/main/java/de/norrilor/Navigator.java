/*
 * Drives a hotbar warp menu built from named items. Right-clicking the item named like the
 * navigator toolbar entry replaces the player's inventory with a spawn item, three warp items and
 * a back item, placed either at once or one by one. Every handler here receives each right-click,
 * rebuilds its expected display name from the items config with & turned into §, and acts only
 * when the held item's display name matches it, ignoring case. The spawn and warp items teleport
 * the player to locations stored in the warps config, and the back item restores the toolbar
 * stacks that JoinEventListener creates on join.
 */
package de.norrilor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class Navigator implements Listener{

    @EventHandler
    public void onInteractNavigator(final PlayerInteractEvent e) {
        // Only right-clicks count, whether in the air or on a block; left-clicks and physical
        // actions are ignored.
        if(e.getAction()==Action.RIGHT_CLICK_AIR || e.getAction()==Action.RIGHT_CLICK_BLOCK) {
        	// The name is read and converted again on each click rather than cached, so the config
        	// value at click time decides the match.
        	String Itemnavigator = ConfigManager.configitems.getString("ToolbarItems.Navigator");
        	Itemnavigator = Itemnavigator.replaceAll("&", "§");
        	// hasItemMeta guards the getItemMeta call. Any item whose display name matches the
        	// configured text opens the menu, whatever its material; for example, config text
        	// &eNavigator matches an item named §eNavigator.
        	if(e.getPlayer().getItemInHand().hasItemMeta() && Itemnavigator.equalsIgnoreCase(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
                // The whole inventory is emptied first, so the toolbar is gone until the back item
                // restores it.
                e.getPlayer().getInventory().clear();
                String Warpzurückitem = ConfigManager.configitems.getString("WarpItems.WarpZuruck");
                Warpzurückitem = Warpzurückitem.replaceAll("&", "§");
                // All five menu stacks are built before either placement branch, and they are
                // final so the timer task below can capture them.
                final ItemStack zuruckitem = new ItemStack(Material.BARRIER);
                zuruckitem.setAmount(1);
                ItemMeta zuruckitemmeta = zuruckitem.getItemMeta();
                zuruckitemmeta.setDisplayName(Warpzurückitem);
                zuruckitem.setItemMeta(zuruckitemmeta);
                
                String spawnitemname = ConfigManager.configitems.getString("WarpItems.WarpSpawn");
                spawnitemname = spawnitemname.replaceAll("&", "§");
                final ItemStack spawnitem = new ItemStack(Material.SLIME_BALL);
                spawnitem.setAmount(1);
                ItemMeta spawnitemmeta = spawnitem.getItemMeta();
                spawnitemmeta.setDisplayName(spawnitemname);
                spawnitem.setItemMeta(spawnitemmeta);
                
                String warp1itemname = ConfigManager.configitems.getString("WarpItems.Warp1");
                warp1itemname = warp1itemname.replaceAll("&", "§");
                final ItemStack warp1item = new ItemStack(Material.BED);
                warp1item.setAmount(1);
                ItemMeta warp1itemmeta = warp1item.getItemMeta();
                warp1itemmeta.setDisplayName(warp1itemname);
                warp1item.setItemMeta(warp1itemmeta);         
                
                String warp2itemname = ConfigManager.configitems.getString("WarpItems.Warp2");
                warp2itemname = warp2itemname.replaceAll("&", "§");
                final ItemStack warp2item = new ItemStack(Material.STICK);
                warp2item.setAmount(1);
                ItemMeta warp2itemmeta = warp2item.getItemMeta();
                warp2itemmeta.setDisplayName(warp2itemname);
                warp2item.setItemMeta(warp2itemmeta);
                
                String warp3itemname = ConfigManager.configitems.getString("WarpItems.Warp3");
                warp3itemname = warp3itemname.replaceAll("&", "§");
                final ItemStack warp3item = new ItemStack(Material.GRASS);
                warp3item.setAmount(1);
                ItemMeta warp3itemmeta = warp3item.getItemMeta();
                warp3itemmeta.setDisplayName(warp3itemname);
                warp3item.setItemMeta(warp3itemmeta);


                // With the animation flag on, the items appear one per timer run; otherwise all
                // five are placed at once.
                if(Seanxlobbysystem.getPlugin().getConfig().getBoolean("Lobby.Navigator_Animation")) {
                    
                    // The task runs immediately and then every 5 ticks. Because count is decreased
                    // before the checks, the first run sees 5 and places nothing. Later runs see
                    // 4, 3, 2, 1 and 0 and fill slots 1, 2, 5, 6 and 8, so the back item lands 25
                    // ticks after the click.
                    new BukkitRunnable() {
                    	int count = 6;

                        @Override
                        public void run() {
                        	count--;
                        	if(count == 4) {
                        		e.getPlayer().getInventory().setItem(1, spawnitem);
                        	}
                        	if(count == 3) {
                        		e.getPlayer().getInventory().setItem(2, warp1item);
                        	}
                        	if(count == 2) {
                        		e.getPlayer().getInventory().setItem(5, warp2item);
                        	}
                        	if(count == 1) {
                        		e.getPlayer().getInventory().setItem(6, warp3item);
                        	}
                        	// Placing the last item and cancelling in the same run stops the timer
                        	// once count reaches 0, so the task ends after its sixth run.
                        	if(count == 0) {
                    			e.getPlayer().getInventory().setItem(8, zuruckitem);
                    			cancel();
                    		}

                        }
                    }.runTaskTimer(Seanxlobbysystem.getPlugin(), 0,5L);
                }
                else {
                	// Same slot layout as the animated branch, placed in a single step.
                	e.getPlayer().getInventory().setItem(1, spawnitem);
                	e.getPlayer().getInventory().setItem(2, warp1item);
                	e.getPlayer().getInventory().setItem(5, warp2item);
                	e.getPlayer().getInventory().setItem(6, warp3item);
                	e.getPlayer().getInventory().setItem(8, zuruckitem);
                }
        		
        	}
        	
        }
    }

    /**
     * A right-click with the spawn item teleports the player to the Spawn entry of the warps
     * config. The location is rebuilt on every use, with the world found by its stored name.
     */
    @EventHandler
    public void onSpawnItem(PlayerInteractEvent e) {
        if(e.getAction()==Action.RIGHT_CLICK_AIR || e.getAction()==Action.RIGHT_CLICK_BLOCK) {
        	String spawnitemname = ConfigManager.configitems.getString("WarpItems.WarpSpawn");
        	spawnitemname = spawnitemname.replaceAll("&", "§");
        	if(e.getPlayer().getItemInHand().hasItemMeta() && spawnitemname.equalsIgnoreCase(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
        		World world = Bukkit.getWorld(ConfigManager.configwarps.getString("Spawn.World"));
                double x = ConfigManager.configwarps.getDouble("Spawn.X");
                double y = ConfigManager.configwarps.getDouble("Spawn.Y");
                double z = ConfigManager.configwarps.getDouble("Spawn.Z");
                float yaw = (float)ConfigManager.configwarps.getDouble("Spawn.Yaw");
                float pitch = (float)ConfigManager.configwarps.getDouble("Spawn.Pitch");
                Location loc = new Location(world, x, y, z ,yaw, pitch);
                e.getPlayer().teleport(loc);
        	}
        	
        }
    }

    @EventHandler
    public void onZuruckInteract(PlayerInteractEvent e) {
        if(e.getAction()==Action.RIGHT_CLICK_AIR || e.getAction()==Action.RIGHT_CLICK_BLOCK) {
        	String Warpzurückitem = ConfigManager.configitems.getString("WarpItems.WarpZuruck");
        	Warpzurückitem = Warpzurückitem.replaceAll("&", "§");
        	if(e.getPlayer().getItemInHand().hasItemMeta() && Warpzurückitem.equalsIgnoreCase(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
        		e.getPlayer().getInventory().clear();
        		e.getPlayer().getInventory().setItem(1, JoinEventListener.playerhideitem);
    	        e.getPlayer().getInventory().setItem(0, JoinEventListener.navigatoritem);
    	        e.getPlayer().getInventory().setItem(3, JoinEventListener.silentlobbyitem);
    	        e.getPlayer().getInventory().setItem(4, JoinEventListener.itemfeatures);
				e.getPlayer().getInventory().setItem(6, JoinEventListener.itemgadgets);
        	}
        	
        }
    }

    /**
     * The three warp handlers differ only in the item-name key and the warps section they read
     * (Warp1, Warp2 or Warp3). Each builds a location from that section's world name, coordinates,
     * yaw and pitch.
     */
    @EventHandler
    public void onWarp1Interact(PlayerInteractEvent e) {
        if(e.getAction()==Action.RIGHT_CLICK_AIR || e.getAction()==Action.RIGHT_CLICK_BLOCK) {
        	String warp1itemname = ConfigManager.configitems.getString("WarpItems.Warp1");
        	warp1itemname = warp1itemname.replaceAll("&", "§");
        	// If two configured item names are equal ignoring case, every handler matching that
        	// name acts on the same click.
        	if(e.getPlayer().getItemInHand().hasItemMeta() && warp1itemname.equalsIgnoreCase(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
        		World world = Bukkit.getWorld(ConfigManager.configwarps.getString("Warp1.World"));
                double x = ConfigManager.configwarps.getDouble("Warp1.X");
                double y = ConfigManager.configwarps.getDouble("Warp1.Y");
                double z = ConfigManager.configwarps.getDouble("Warp1.Z");
                float yaw = (float)ConfigManager.configwarps.getDouble("Warp1.Yaw");
                float pitch = (float)ConfigManager.configwarps.getDouble("Warp1.Pitch");
                Location loc = new Location(world, x, y, z ,yaw, pitch);
                e.getPlayer().teleport(loc);
        	}
        	
        }
    }

    /**
     * Same as onWarp1Interact, but reads WarpItems.Warp2 and the Warp2 section; its menu item is
     * the stick placed in slot 5.
     */
    @EventHandler
    public void onWarp2Interact(PlayerInteractEvent e) {
        if(e.getAction()==Action.RIGHT_CLICK_AIR || e.getAction()==Action.RIGHT_CLICK_BLOCK) {
        	String warp2itemname = ConfigManager.configitems.getString("WarpItems.Warp2");
        	warp2itemname = warp2itemname.replaceAll("&", "§");
        	if(e.getPlayer().getItemInHand().hasItemMeta() && warp2itemname.equalsIgnoreCase(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
        		World world = Bukkit.getWorld(ConfigManager.configwarps.getString("Warp2.World"));
                double x = ConfigManager.configwarps.getDouble("Warp2.X");
                double y = ConfigManager.configwarps.getDouble("Warp2.Y");
                double z = ConfigManager.configwarps.getDouble("Warp2.Z");
                float yaw = (float)ConfigManager.configwarps.getDouble("Warp2.Yaw");
                float pitch = (float)ConfigManager.configwarps.getDouble("Warp2.Pitch");
                Location loc = new Location(world, x, y, z ,yaw, pitch);
                e.getPlayer().teleport(loc);
        	}
        	
        }
    }

    /**
     * Same as onWarp1Interact, but reads WarpItems.Warp3 and the Warp3 section; its menu item is
     * the grass block placed in slot 6.
     */
    @EventHandler
    public void onWarp3Interact(PlayerInteractEvent e) {
        if(e.getAction()==Action.RIGHT_CLICK_AIR || e.getAction()==Action.RIGHT_CLICK_BLOCK) {
        	String warp3itemname = ConfigManager.configitems.getString("WarpItems.Warp3");
        	warp3itemname = warp3itemname.replaceAll("&", "§");
        	if(e.getPlayer().getItemInHand().hasItemMeta() && warp3itemname.equalsIgnoreCase(e.getPlayer().getItemInHand().getItemMeta().getDisplayName())) {
        		World world = Bukkit.getWorld(ConfigManager.configwarps.getString("Warp3.World"));
                double x = ConfigManager.configwarps.getDouble("Warp3.X");
                double y = ConfigManager.configwarps.getDouble("Warp3.Y");
                double z = ConfigManager.configwarps.getDouble("Warp3.Z");
                float yaw = (float)ConfigManager.configwarps.getDouble("Warp3.Yaw");
                float pitch = (float)ConfigManager.configwarps.getDouble("Warp3.Pitch");
                Location loc = new Location(world, x, y, z ,yaw, pitch);
                e.getPlayer().teleport(loc);
        	}
        	
        }
    }



    

}
