// Stand-in (stubs/) for a plugin: what the server hands it when it loads its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File file;
	private File dataFolder;
	private boolean enabled;

	/** Host: the plugin's plugin.yml, its jar and its data folder; it starts enabled. */
	public final void init(PluginDescriptionFile description, File file, File dataFolder) {
		this.description = description;
		this.file = file;
		this.dataFolder = dataFolder;
		this.enabled = true;
	}

	/** The loaded plugin of this class on the running server. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
			if (clazz.isInstance(plugin)) return clazz.cast(plugin);
		}
		throw new IllegalArgumentException(clazz + " is not a loaded plugin");
	}

	public void onEnable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Copies the jar's resource into the data folder; throws when the jar has none. */
	public void saveResource(String path, boolean replace) {
		File out = new File(dataFolder, path);
		try (JarFile jar = new JarFile(file)) {
			JarEntry entry = jar.getJarEntry(path);
			if (entry == null) throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found in " + file);
			if (out.exists() && !replace) return;
			out.getParentFile().mkdirs();
			try (InputStream in = jar.getInputStream(entry)) {
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Could not save " + out, e);
		}
	}
}
