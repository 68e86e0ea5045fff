/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public interface Player extends HumanEntity {
	UUID getUniqueId();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void setVelocity(Vector velocity);

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	void setMaxHealth(double health);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void kickPlayer(String message);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playEffect(Location loc, Effect effect, int data);

	boolean isSneaking();

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);

	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	@Deprecated
	void sendTitle(String title, String subtitle);
}
