// Stand-in (stubs/) for the Minecraft server's API: the static way to the running server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/** Host: the server that has started. */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static void broadcastMessage(String message) {
		server.getConsoleSender().sendMessage(message);
	}
}
