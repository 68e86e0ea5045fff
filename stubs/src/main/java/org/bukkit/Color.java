/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit;

public final class Color {
	public static final Color RED = new Color(0xFF0000);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color && ((Color) o).rgb == rgb;
	}

	@Override
	public int hashCode() {
		return rgb;
	}
}
