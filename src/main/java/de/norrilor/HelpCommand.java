/*
 * Handles the help command by sending an admin a fixed list of help lines read from the plugin
 * config. Output goes only to a player holding the lobby.admin permission. With no arguments, each
 * configured line has its & turned into the § colour prefix and is sent in order. With any
 * argument, a short usage hint is sent instead.
 */
package de.norrilor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommand implements CommandExecutor {


    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        // Accepts either command name, so one executor can serve both the English and the German
        // alias.
        if (cmd.getName().equalsIgnoreCase("help") || cmd.getName().equalsIgnoreCase("hilfe")) {
            // Console and other non-player senders fall through this check and get no reply.
            if(sender instanceof Player) {
                final Player p = (Player) sender;
                // Players lacking lobby.admin also get no reply at all.
                if (p.hasPermission("lobby.admin")) {
                    if(args.length == 0) {
                        // Each key must exist in the config, because getString yields null for an
                        // absent key and the following replaceAll would then throw. Replacing &
                        // with § turns, for example, &aHelp into the coloured text §aHelp.
                        String HelpMessage1 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage1");
                        HelpMessage1 = HelpMessage1.replaceAll("&", "§");
                        String HelpMessage2 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage2");
                        HelpMessage2 = HelpMessage2.replaceAll("&", "§");
                        String HelpMessage5 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage5");
                        HelpMessage5 = HelpMessage5.replaceAll("&", "§");
                        String HelpMessage6 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage6");
                        HelpMessage6 = HelpMessage6.replaceAll("&", "§");
                        String HelpMessage7 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage7");
                        HelpMessage7 = HelpMessage7.replaceAll("&", "§");
                        String HelpMessage8 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage8");
                        HelpMessage8 = HelpMessage8.replaceAll("&", "§");
                        String HelpMessage9 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage9");
                        HelpMessage9 = HelpMessage9.replaceAll("&", "§");
                        String HelpMessage10 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage10");
                        HelpMessage10 = HelpMessage10.replaceAll("&", "§");
                        String HelpMessage11 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage11");
                        HelpMessage11 = HelpMessage11.replaceAll("&", "§");
                        String HelpMessage12 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage12");
                        HelpMessage12 = HelpMessage12.replaceAll("&", "§");
                        String HelpMessage13 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage13");
                        HelpMessage13 = HelpMessage13.replaceAll("&", "§");
                        String HelpMessage14 = Seanxlobbysystem.getPlugin().getConfig().getString("Lobby.HelpMessage14");
                        HelpMessage14 = HelpMessage14.replaceAll("&", "§");
                        // The twelve lines go out as one message each, in this fixed order, so the
                        // config decides the text but not the order or the count.
                        p.sendMessage(HelpMessage1);
                        p.sendMessage(HelpMessage2);
                        p.sendMessage(HelpMessage5);
                        p.sendMessage(HelpMessage6);
                        p.sendMessage(HelpMessage7);
                        p.sendMessage(HelpMessage8);
                        p.sendMessage(HelpMessage9);
                        p.sendMessage(HelpMessage10);
                        p.sendMessage(HelpMessage11);
                        p.sendMessage(HelpMessage12);
                        p.sendMessage(HelpMessage13);
                        p.sendMessage(HelpMessage14);
                    }
                    else{
                        // Any argument count above zero, such as /help 2, lands here and prints
                        // only the usage hint after the lobby prefix.
                        p.sendMessage(Seanxlobbysystem.getlobbyprefix() + " §cBitte benutze /help oder /hilfe");
                    }
                }
            }
        }
        // Every path returns false, which Bukkit treats as an unhandled command and answers with
        // the usage text registered for it, if one is set.
        return false;
    }
}
