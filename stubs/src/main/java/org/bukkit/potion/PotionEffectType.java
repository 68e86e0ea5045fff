/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit.potion;

public abstract class PotionEffectType {
	public static final PotionEffectType SPEED = new PotionEffectType(1, "SPEED") {
	};
	public static final PotionEffectType JUMP = new PotionEffectType(8, "JUMP") {
	};
	public static final PotionEffectType INVISIBILITY = new PotionEffectType(14, "INVISIBILITY") {
	};

	private final String name;

	protected PotionEffectType(int id, String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
