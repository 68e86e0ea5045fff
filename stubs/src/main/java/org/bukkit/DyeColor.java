/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit;

public enum DyeColor {
	GRAY(7);

	private final byte woolData;

	DyeColor(int woolData) {
		this.woolData = (byte) woolData;
	}

	@Deprecated
	public byte getData() {
		return woolData;
	}
}
