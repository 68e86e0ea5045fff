/*
 * Prepares each joining player for the lobby. It reloads coin and shop data, optionally shows a
 * scoreboard and a welcome title, resets the inventory to a fixed toolbar of named items, sets
 * health and game mode, sends welcome notes and finally teleports the player to the stored spawn.
 * The toolbar items live in public static fields so that Navigator can put them back after its
 * warp menu, and they are rebuilt from the items config on every join. Display names come from
 * config text with & turned into §, and other listeners find these items again by comparing those
 * names.
 */
package de.norrilor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class JoinEventListener implements Listener {

    /**
     * playerhideitem and the fields below it through itemgadgets are assigned only in onJoin, so
     * they stay null until a player first joins. Navigator.onZuruckInteract reuses these same
     * stacks.
     */
    public static ItemStack playerhideitem;
    public static ItemStack navigatoritem;
    public static ItemStack itemfeatures;
    public static ItemStack itemgadgets;
    public static ItemStack silentlobbyitem;



    @EventHandler(priority = EventPriority.HIGH)
    public void onJoin(final PlayerJoinEvent e)  {
        // The loaders run for each player in getOnlinePlayers(), not just the joining one, so
        // every join repeats the load for all of them; with 10 players online, one join makes 10
        // calls to each loader.
        for(Player all : Bukkit.getOnlinePlayers()) {
            CoinManager.loadStartCoins(all);
            CoinManager.loadShopConfig(all);
        }
        Player p = e.getPlayer();
        // The scoreboard and the title each depend on their own boolean in the main config; a
        // missing key reads as false and skips them.
        if(Seanxlobbysystem.getPlugin().getConfig().getBoolean("Scoreboard.Enabled")) {
            Sboard.setBoard(e.getPlayer());
        }
        if(Seanxlobbysystem.getPlugin().getConfig().getBoolean("Lobby.WelcomeTitleON")) {
            String title = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.WelcomeTitle");
            title = title.replaceAll("&", "§");
            String subtitle = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.WelcomeSubTitle");
            subtitle = subtitle.replaceAll("&", "§");
            TitleAPI.sendTitle(p, title, subtitle, 20, 20, 20);
        }
        // The inventory is emptied and these effects removed before the toolbar is laid out, so
        // nothing left over from before the join stays on the player.
        e.getPlayer().getInventory().clear();
        e.getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
        e.getPlayer().removePotionEffect(PotionEffectType.SPEED);
        e.getPlayer().removePotionEffect(PotionEffectType.JUMP);

        // Each toolbar item follows the same steps: read its name from the items config, convert
        // colour codes, build a one-item stack with that display name and place it in a fixed
        // hotbar slot; the glowstone dust goes to slot 1.
        String Show = ConfigManager.configitems.getString("ToolbarItems.ShowPlayer");
        Show = Show.replaceAll("&", "§");
        playerhideitem = new ItemStack(Material.GLOWSTONE_DUST);
        playerhideitem.setAmount(1);
        ItemMeta im1 = playerhideitem.getItemMeta();
        im1.setDisplayName(Show);
        playerhideitem.setItemMeta(im1);
        e.getPlayer().getInventory().setItem(1, playerhideitem);


        String Itemnavigator = ConfigManager.configitems.getString("ToolbarItems.Navigator");
        Itemnavigator = Itemnavigator.replaceAll("&", "§");
        navigatoritem = new ItemStack(Material.COMPASS);
        navigatoritem.setAmount(1);
        ItemMeta im2 = navigatoritem.getItemMeta();
        im2.setDisplayName(Itemnavigator);
        navigatoritem.setItemMeta(im2);
        // The resulting hotbar has the compass in slot 0, the glowstone dust in 1, the chest in 4
        // and the barrier in 6; Navigator's warp menu later clears these and fills slots 1, 2, 5,
        // 6 and 8.
        e.getPlayer().getInventory().setItem(0, navigatoritem);




        String Featuresstring = ConfigManager.configitems.getString("ToolbarItems.LobbyFeatures");
        Featuresstring = Featuresstring.replaceAll("&", "§");
        itemfeatures = new ItemStack(Material.CHEST);
        itemfeatures.setAmount(1);
        ItemMeta im3 = itemfeatures.getItemMeta();
        im3.setDisplayName(Featuresstring);
        itemfeatures.setItemMeta(im3);
        e.getPlayer().getInventory().setItem(4, itemfeatures);



        String gadgetstring = ConfigManager.configitems.getString("ToolbarItems.GadgetsItem");
        gadgetstring = gadgetstring.replaceAll("&", "§");
        itemgadgets = new ItemStack(Material.BARRIER);
        itemgadgets.setAmount(1);
        ItemMeta im4 = itemgadgets.getItemMeta();
        im4.setDisplayName(gadgetstring);
        itemgadgets.setItemMeta(im4);
        e.getPlayer().getInventory().setItem(6, itemgadgets);

        e.getPlayer().getInventory().setBoots(null);


        // A null join message stops the server from broadcasting the default join line.
        e.setJoinMessage(null);
        // The value is in health points, and two points draw one heart, so a config value of 20
        // gives ten hearts.
        e.getPlayer().setMaxHealth(Seanxlobbysystem.getPlugin().getConfig().getDouble("Lobby.Hearts"));
        // Removing the player from VanishCommand.list here means every session starts with the
        // player outside that list.
        VanishCommand.list.remove(e.getPlayer());
        e.getPlayer().setGameMode(GameMode.SURVIVAL);

        String Prefix = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.Prefix");
        Prefix = Prefix.replaceAll("&", "§");

        String WelcomeMessage = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.WelcomeMessage");
        WelcomeMessage = WelcomeMessage.replaceAll("&", "§");
        // Colour codes are converted before %prefix% is swapped in, and the prefix is converted
        // separately, so both parts end up coloured. replaceAll treats its replacement text as a
        // pattern, so a $ or backslash in the prefix has special meaning.
        WelcomeMessage = WelcomeMessage.replaceAll("%prefix%", Prefix);
        if(Seanxlobbysystem.getPlugin().getConfig().getBoolean("Lobby.WelcomeMessage_Enabled")) {
            e.getPlayer().sendMessage("");
            e.getPlayer().sendMessage(WelcomeMessage);
            e.getPlayer().sendMessage("");
        }
        // The developer note is sent only when both the config flag is set and the player holds
        // lobby.admin.
        if(Seanxlobbysystem.getPlugin().getConfig().getBoolean("Lobby.DeveloperInfo") && p.hasPermission("lobby.admin")) {
            e.getPlayer().sendMessage("§cWeitere Features und Bugfixes für das LobbySystem folgen demnächst.");
            e.getPlayer().sendMessage("");
            e.getPlayer().sendMessage("§4You can edit almost everything in the configs.");
        }
        // Admins are warned on join while the warps config has no Spawn section.
        if(e.getPlayer().hasPermission("Lobby.Admin") && ConfigManager.configwarps.get("Spawn") == null) {
            e.getPlayer().sendMessage(Seanxlobbysystem.getlobbyprefix() + " §c§lDer Spawn muss noch gesetzt werden!");
        }

        // Without a Spawn entry the method ends here, after all the setup above, so the player
        // stays wherever they joined.
        if(ConfigManager.configwarps.get("Spawn") == null) return;
        // The location is built from the six Spawn values, and the world is looked up by its
        // stored name.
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
