/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.LightningStrike;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	void setStorm(boolean hasStorm);

	void setThundering(boolean thundering);

	void playEffect(Location location, Effect effect, int data);

	LightningStrike strikeLightning(Location loc);
}
