/*
 * Builds a per-player sidebar from config text and changes single lines of it later. setBoard
 * assembles a fresh scoreboard with rank, coins, forum and Teamspeak lines and shows it to the
 * player. The update methods edit the "aaa" objective on whatever scoreboard the player currently
 * has: they add or remove the build-mode and vanish lines and rewrite the coins line. They rely on
 * setBoard having run first so that "aaa" exists and sits in the sidebar. Every config string has
 * each "&" turned into "§", so "&6Coins" renders as "§6Coins".
 */
package de.norrilor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Only static helpers are shown; no event handler methods appear in this class.
 */
public class Sboard implements Listener {

    /**
     * Shared by all players: each setBoard call replaces this with the newly built board, so it
     * only ever holds the last player's board.
     */
    private static Scoreboard board;
    /**
     * Overwritten together with board on every setBoard call; the update methods look up their own
     * objective instead of reading this one.
     */
    private static Objective obj;


    /**
     * Lines in a sidebar are ordered by score, highest on top. Entries are keyed by their text, so
     * two lines with identical text would collapse into one entry.
     */
    public static void setBoard(Player p) {
        board = Bukkit.getScoreboardManager().getNewScoreboard();
        // The scoreboard was just created, so "aaa" is not there yet and registerNewObjective runs
        // with the "dummy" criterion, meaning scores change only when code sets them.
        obj = board.getObjective("aaa") != null ? board.getObjective("aaa") : board.registerNewObjective("aaa", "dummy");
        //Header
        String header = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.Header");
        // replaceAll takes a regex, but "&" has no special meaning there, so every ampersand
        // becomes "§". A missing config key yields null from getString, and this line then throws
        // a NullPointerException. The same holds for every later config read.
        header = header.replaceAll("&", "§");
        obj.setDisplayName(header);
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        //Rank Part
        String rang = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.Rank");
        rang = rang.replaceAll("&", "§");
        // This is the rank heading with no suffix, placed at 8 below. The rank value built from
        // the groups gets score 7, so it shows directly under the heading.
        Score Rang = obj.getScore(rang);
        // Each group check runs on its own; there is no else chain. If a player is in "Owner" and
        // "Inhaber", both produce the same text and so one line. If a player is in groups that map
        // to different texts, each gets its own line at score 7. If no listed group matches, no
        // rank value line appears.
        if (PermissionsEx.getUser(p).inGroup("Owner")) {
            String scoreowner = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Owner");
            scoreowner = scoreowner.replaceAll("&", "§");
            // The three trailing spaces make this text differ from the heading. Without them, a
            // config where ScoreboardRanks.Owner equals Scoreboard.Rank would merge the two lines,
            // and the score 7 would override the heading's 8.
            Score getRang = obj.getScore(scoreowner + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Inhaber")) {
            String scoreowner = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Owner");
            scoreowner = scoreowner.replaceAll("&", "§");
            Score getRang = obj.getScore(scoreowner + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Admin")) {
            String scoreadmin = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Admin");
            scoreadmin = scoreadmin.replaceAll("&", "§");
            Score getRang = obj.getScore(scoreadmin + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Administrator")) {
            String scoreadmin = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Admin");
            scoreadmin = scoreadmin.replaceAll("&", "§");
            Score getRang = obj.getScore(scoreadmin + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Adminstrator")) {
            String scoreadmin = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Admin");
            scoreadmin = scoreadmin.replaceAll("&", "§");
            Score getRang = obj.getScore(scoreadmin + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Developer")) {
            String scoredev = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Developer");
            scoredev = scoredev.replaceAll("&", "§");
            Score getRang = obj.getScore(scoredev + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Dev")) {
            String scoredev = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Developer");
            scoredev = scoredev.replaceAll("&", "§");
            Score getRang = obj.getScore(scoredev + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Moderator")) {
            String scoremod = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Moderator");
            scoremod = scoremod.replaceAll("&", "§");
            Score getRang = obj.getScore(scoremod + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Mod")) {
            String scoremod = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Moderator");
            scoremod = scoremod.replaceAll("&", "§");
            Score getRang = obj.getScore(scoremod + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Supporter")) {
            String scoresup = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Supporter");
            scoresup = scoresup.replaceAll("&", "§");
            Score getRang = obj.getScore(scoresup + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Sup")) {
            String scoresup = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Supporter");
            scoresup = scoresup.replaceAll("&", "§");
            Score getRang = obj.getScore(scoresup + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Builder")) {
            String scorebuilder = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Builder");
            scorebuilder = scorebuilder.replaceAll("&", "§");
            Score getRang = obj.getScore(scorebuilder + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Architekt")) {
            String scorebuilder = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Builder");
            scorebuilder = scorebuilder.replaceAll("&", "§");
            Score getRang = obj.getScore(scorebuilder + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Premium")) {
            String scorepremi = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Premium");
            scorepremi = scorepremi.replaceAll("&", "§");
            Score getRang = obj.getScore(scorepremi + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Premi")) {
            String scorepremi = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Premium");
            scorepremi = scorepremi.replaceAll("&", "§");
            Score getRang = obj.getScore(scorepremi + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Youtuber")) {
            String scoreyt = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.YouTuber");
            scoreyt = scoreyt.replaceAll("&", "§");
            Score getRang = obj.getScore(scoreyt + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("YT")) {
            String scoreyt = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.YouTuber");
            scoreyt = scoreyt.replaceAll("&", "§");
            Score getRang = obj.getScore(scoreyt + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("default")) {
            String scoreplayer = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Player");
            scoreplayer = scoreplayer.replaceAll("&", "§");
            Score getRang = obj.getScore(scoreplayer + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Spieler")) {
            String scoreplayer = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Player");
            scoreplayer = scoreplayer.replaceAll("&", "§");
            Score getRang = obj.getScore(scoreplayer + "   ");
            getRang.setScore(7);
        }
        if (PermissionsEx.getUser(p).inGroup("Player")) {
            String scoreplayer = Seanxlobbysystem.getPlugin().getConfig().getString("ScoreboardRanks.Player");
            scoreplayer = scoreplayer.replaceAll("&", "§");
            Score getRang = obj.getScore(scoreplayer + "   ");
            getRang.setScore(7);
        }
        //Platzhalter
        Score Platzhalter0 = obj.getScore("§1   ");
        // Blank spacer lines need distinct text to stay separate entries, hence a different colour
        // code on each ("§1", "§2", "§3", "§4", "§5").
        Score Platzhalter1 = obj.getScore("§2   ");
        //Teamspeak
        String ts = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.Teamspeak");
        ts = ts.replaceAll("&", "§");
        Score TS = obj.getScore(ts + "   ");
        //TS Domain
        String tsip = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.TS-Domain");
        tsip = tsip.replaceAll("&", "§");
        Score getTSScore = obj.getScore(tsip + "   ");
        //Platzhalter
        Score Platzhalter3 = obj.getScore("§3   ");
        //Forum
        String forum = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.Forum");
        forum = forum.replaceAll("&", "§");
        Score Web = obj.getScore(forum + "   ");
        //Forum Domain
        String forumip = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.Forum-Domain");
        forumip = forumip.replaceAll("&", "§");
        Score getWebScore = obj.getScore(forumip + "   ");
        //Platzhalter
        Score Platzhalter4 = obj.getScore("§4   ");
        //Coins
        String coinsname = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.CoinsName");
        coinsname = coinsname.replaceAll("&", "§");
        // No suffix is added here or to the coins amount, so matching config texts elsewhere would
        // share an entry.
        Score scorecoinsname = obj.getScore(coinsname);
        //Anzahl
        String coins = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.Coins");
        coins = coins.replaceAll("&", "§");
        // "%" is literal in a regex, and the replacement is a plain number, so the placeholder is
        // swapped as is: "&6%coins%" with 120 coins becomes "§6120".
        coins = coins.replaceAll("%coins%", CoinManager.getCoins(p) + "");
        Score coinsscore = obj.getScore(coins);
        //Platzhalter
        Score Platzhalter5 = obj.getScore("§5   ");
        obj.getScore("§eBuildmode §cdeaktiviert");
        //Line order, top to bottom
        Platzhalter0.setScore(9);
        // Resulting order top to bottom: spacer 9, rank heading 8, rank value 7, spacer 6, coins
        // name 5, coins amount 4, spacer 3, forum 2, forum domain 1, spacer 0, Teamspeak -1,
        // Teamspeak domain -2, spacer -3. The build and vanish lines go at -4, below the last
        // spacer.
        Rang.setScore(8);
        Platzhalter5.setScore(6);
        scorecoinsname.setScore(5);
        coinsscore.setScore(4);
        Platzhalter1.setScore(3);
        Web.setScore(2);
        getWebScore.setScore(1);
        Platzhalter3.setScore(0);
        TS.setScore(-1);
        getTSScore.setScore(-2);
        Platzhalter4.setScore(-3);
        // The objective's text is only shown to the player once the board is assigned here.
        p.setScoreboard(board);
    }

    /**
     * Adds the configured build-mode line at score -4 only when Scoreboard.Display_BuildMode is
     * true; otherwise the board is left as it was.
     */
    public static void updateSboardBuildOn(Player player) {
        if (player.getScoreboard() != null) {
            // If the player's board has no "aaa" objective, a new one is registered. Here, unlike
            // in setBoard, no display slot is set, so a line added to it does not appear in the
            // sidebar.
            Objective obj = player.getScoreboard().getObjective("aaa") != null ? player.getScoreboard().getObjective("aaa") : player.getScoreboard().registerNewObjective("aaa", "dummy");
            if (Seanxlobbysystem.getPlugin().getConfig().getBoolean("Scoreboard.Display_BuildMode") == true) {
                String BuildOnScore = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.BuildModeOn");
                BuildOnScore = BuildOnScore.replaceAll("&", "§");
                obj.getScore(BuildOnScore).setScore(-4);
            }
        }
    }

    /**
     * Removes the build-mode line whatever the display flag says. Resetting text that was never
     * added leaves the board as it was.
     */
    public static void updateSboardBuildOff(Player player) {
        if (player.getScoreboard() != null) {
            Objective obj = player.getScoreboard().getObjective("aaa") != null ? player.getScoreboard().getObjective("aaa") : player.getScoreboard().registerNewObjective("aaa", "dummy");
            // The key is BuildModeOn on purpose: the entry is found by its text, so this must
            // rebuild exactly the string that updateSboardBuildOn added.
            String BuildOffScore = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.BuildModeOn");
            BuildOffScore = BuildOffScore.replaceAll("&", "§");
            // resetScores acts on the whole scoreboard, so every objective on it loses this entry,
            // not just "aaa".
            obj.getScoreboard().resetScores(BuildOffScore);
        }
    }

    /**
     * Same flow as the build-mode method, gated by Scoreboard.Display_VanishMode. It uses the same
     * score -4, so when both modes are on, both lines share the bottom position.
     */
    public static void updateSboardVanishOn(Player player) {
        if (player.getScoreboard() != null) {
            Objective obj = player.getScoreboard().getObjective("aaa") != null ? player.getScoreboard().getObjective("aaa") : player.getScoreboard().registerNewObjective("aaa", "dummy");
            if (Seanxlobbysystem.getPlugin().getConfig().getBoolean("Scoreboard.Display_VanishMode") == true) {
                String VanishOnScore = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.VanishModeOn");
                VanishOnScore = VanishOnScore.replaceAll("&", "§");
                obj.getScore(VanishOnScore).setScore(-4);
            }
        }
    }

    /**
     * Rebuilds the VanishModeOn text so the reset hits the same entry that updateSboardVanishOn
     * created.
     */
    public static void updateSboardVanishOff(Player player) {
        if (player.getScoreboard() != null) {
            Objective obj = player.getScoreboard().getObjective("aaa") != null ? player.getScoreboard().getObjective("aaa") : player.getScoreboard().registerNewObjective("aaa", "dummy");
            String VanishOffScore = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.VanishModeOn");
            VanishOffScore = VanishOffScore.replaceAll("&", "§");
            obj.getScoreboard().resetScores(VanishOffScore);
        }
    }

    /**
     * The text is built from the player's current coin count through the same template as in
     * setBoard, so it only matches an entry made with that same count.
     */
    public static void updateSboardNewCoins(Player player) {
        if (player.getScoreboard() != null) {
            Objective obj = player.getScoreboard().getObjective("aaa") != null ? player.getScoreboard().getObjective("aaa") : player.getScoreboard().registerNewObjective("aaa", "dummy");
            String coins = Seanxlobbysystem.getPlugin().getConfig().getString("Scoreboard.Coins");
            coins = coins.replaceAll("&", "§");
            coins = coins.replaceAll("%coins%", CoinManager.getCoins(player) + "");
            // This reset removes only the entry whose text includes the current count; the
            // following line then puts that text back at score 4, the coins-amount position.
            obj.getScoreboard().resetScores(coins);
            obj.getScore(coins).setScore(4);
        }
    }
}
