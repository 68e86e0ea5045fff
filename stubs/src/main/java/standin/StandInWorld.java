/* Stand-in (stubs/): the one flat world "world": solid GRASS below y = 64, AIR from 64 up, with the blocks
 * that players broke or placed. Lightning and particles are only printed: no physics, no rendering. */
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LightningStrike;

public class StandInWorld implements World {
	private final StandInServer server;
	private final Map<String, Material> changed = new HashMap<String, Material>();
	public boolean storm;
	public boolean thundering;

	StandInWorld(StandInServer server) {
		this.server = server;
	}

	public String getName() {
		return "world";
	}

	public Block getBlockAt(final int x, final int y, final int z) {
		Material stored = changed.get(x + " " + y + " " + z);
		final Material type = stored != null ? stored : y < 64 ? Material.GRASS : Material.AIR;
		return new Block() {
			public Material getType() {
				return type;
			}

			public Location getLocation() {
				return new Location(StandInWorld.this, x, y, z);
			}
		};
	}

	void setType(int x, int y, int z, Material type) {
		changed.put(x + " " + y + " " + z, type);
	}

	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public void playEffect(Location location, Effect effect, int data) {
		server.print("[world] effect " + effect + " at " + location);
	}

	public LightningStrike strikeLightning(Location loc) {
		server.print("[world] lightning strikes at " + loc);
		return new LightningStrike() {
		};
	}
}
