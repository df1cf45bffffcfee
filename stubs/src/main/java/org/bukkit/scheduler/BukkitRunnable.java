// Stand-in (stubs/) for a task that the server's ticks run.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private JavaPlugin plugin;
	private long next;
	private long period;
	private boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	/** Runs the task after delay ticks (at the soonest the next tick), then every period ticks. */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		if (!plugin.isEnabled()) throw new IllegalStateException("Plugin attempted to register task while disabled");
		this.plugin = plugin;
		this.next = Bukkit.getServer().getTick() + Math.max(1, delay);
		this.period = Math.max(1, period);
		Bukkit.getServer().schedule(this);
	}

	/** Host: runs the task if it is due at this tick; false once it is cancelled or its plugin disabled. */
	public boolean tick(long tick) {
		if (!cancelled && plugin.isEnabled() && tick >= next) {
			next = tick + period;
			run();
		}
		return !cancelled && plugin.isEnabled();
	}
}
