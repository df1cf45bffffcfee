// Stand-in (stubs/) for starting a Minecraft server:
//   java -jar stubs/target/server.jar <revision> <server folder> <ticks> [plugin jars to put in plugins/]
// starts a server of that revision with the world "world", loads the jars in plugins/, runs the
// ticks and stops.
package org.bukkit.craftbukkit;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;

public class Launcher {
	public static void main(String[] args) throws Exception {
		File folder = new File(args[1]);
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		for (int i = 3; i < args.length; i++) {
			File jar = new File(args[i]);
			Files.copy(jar.toPath(), new File(plugins, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		System.out.println("Starting a " + args[0] + " server in " + folder);
		Server server = Server.start(args[0], folder);
		server.addWorld("world");
		server.loadPlugins();
		server.tick(Integer.parseInt(args[2]));
		System.out.println("Stopping the server after " + args[2] + " ticks");
		server.getPluginManager().disablePlugins();
	}
}
