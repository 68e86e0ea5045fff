package de.norrilor;

import org.bukkit.entity.Player;

/**
 * Callers may pass any times. Only title and subtitle reach the player.
 */
public class TitleAPI {

	// 1.8.8 offers no title call with times: fadeIn, stay and fadeOut stay the client's defaults
	@SuppressWarnings("deprecation")
	public static void sendTitle(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		p.sendTitle(title, subtitle);
	}
}
