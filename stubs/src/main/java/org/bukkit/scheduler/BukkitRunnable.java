/* Stand-in (stubs/): part of the Bukkit 1.8.8 API that LobbySystem calls, not the real Bukkit. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private int taskId = -1;

	public synchronized void cancel() {
		Bukkit.getScheduler().cancelTask(taskId);
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		if (taskId != -1) {
			throw new IllegalStateException("Already scheduled as " + taskId);
		}
		BukkitTask task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
		taskId = task.getTaskId();
		return task;
	}
}
