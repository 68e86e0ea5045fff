/*
 * When a player's fishing hook lands in the ground while the held item's display name equals
 * "§7Enterhaken" (case ignored), the fish-event handler sets the player's velocity toward the
 * hook.
 */
package de.norrilor.Gadgets;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.util.Vector;

public class Enterhaken implements Listener
{
	@EventHandler
	public void onFish(PlayerFishEvent e)
	{
		Player p = e.getPlayer();
		if(e.getState() == PlayerFishEvent.State.IN_GROUND && "§7Enterhaken".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName()))
		{
			// pulled toward the hook, the harder the farther it landed
			Location from = p.getLocation();
			Location to = e.getHook().getLocation();
			// The velocity is the player-to-hook offset scaled by 0.3. For example, a hook 10
			// blocks east and 2 up gives (3.0, 0.6, 0.0).
			p.setVelocity(new Vector(to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ()).multiply(0.3D));
		}
	}
}
