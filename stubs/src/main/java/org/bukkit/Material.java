/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit;

/**
 * Only these materials exist here, while Bukkit's Material lists every block and item.
 */
public enum Material {
	AIR(0), GRASS(2), WOOD(5), TNT(46), CHEST(54), STAINED_GLASS_PANE(160), BARRIER(166), IRON_AXE(258),
	FLINT_AND_STEEL(259), STICK(280), SULPHUR(289), LEATHER_BOOTS(301), IRON_BOOTS(309), DIAMOND_BOOTS(313),
	GOLD_BOOTS(317), WATER_BUCKET(326), LAVA_BUCKET(327), SLIME_BALL(341), COMPASS(345), FISHING_ROD(346),
	GLOWSTONE_DUST(348), INK_SACK(351), BED(355), POTION(373), MONSTER_EGG(383), FIREBALL(385);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	@Deprecated
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
