/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event implements Cancellable {
	private final Block placedBlock;
	private final Player player;

	public BlockPlaceEvent(Block placedBlock, Player thePlayer) {
		this.placedBlock = placedBlock;
		this.player = thePlayer;
	}

	public Block getBlockPlaced() {
		return placedBlock;
	}

	public Player getPlayer() {
		return player;
	}

	private boolean cancel;

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
