// Stand-in (stubs/) for the Minecraft server: its worlds, plugins, scheduler and console. A server of
// one revision is an instance of org.bukkit.craftbukkit.<revision>.CraftServer.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final List<World> worlds = new ArrayList<World>();
	private final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	private File folder;
	private long tick;

	/** Starts a server of a revision such as "v1_14_R1" in a server folder. */
	public static Server start(String revision, File folder) throws ReflectiveOperationException {
		Server server = (Server) Class.forName("org.bukkit.craftbukkit." + revision + ".CraftServer").newInstance();
		server.folder = folder;
		Bukkit.setServer(server);
		return server;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World addWorld(String name) {
		World world = new World(name);
		worlds.add(world);
		return world;
	}

	/** A player of this server; a supported revision's server makes its own CraftPlayer. */
	protected Player newPlayer(String name, World world) {
		return new Player(name, world);
	}

	/** Loads and enables each plugin jar in the folder's plugins/. */
	public void loadPlugins() throws Exception {
		File plugins = new File(folder, "plugins");
		for (File jar : plugins.listFiles()) {
			if (jar.getName().endsWith(".jar")) pluginManager.load(jar, plugins);
		}
	}

	public long getTick() {
		return tick;
	}

	public void schedule(BukkitRunnable task) {
		tasks.add(task);
	}

	/** Runs ticks: each counts the effects down, then runs the tasks that are due. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (World world : worlds) {
				for (LivingEntity entity : world.getLivingEntities()) entity.tickEffects();
			}
			for (BukkitRunnable task : new ArrayList<BukkitRunnable>(tasks)) {
				if (!task.tick(tick)) tasks.remove(task);
			}
		}
	}
}
