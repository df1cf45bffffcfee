// Stand-in (stubs/) for the server's plugin manager: loads plugin jars, enables and disables them,
// and calls their event handlers in priority order.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static final class Handler {
		final EventPriority priority;
		final Listener listener;
		final Method method;
		final JavaPlugin plugin;

		Handler(EventPriority priority, Listener listener, Method method, JavaPlugin plugin) {
			this.priority = priority;
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	/** Host: reads the jar's plugin.yml, creates its main class and enables it; an exception from onEnable is printed and disables it. */
	public JavaPlugin load(File jar, File pluginsFolder) throws Exception {
		PluginDescriptionFile description;
		try (JarFile file = new JarFile(jar)) {
			description = new PluginDescriptionFile(file.getInputStream(file.getJarEntry("plugin.yml")));
		}
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
		plugin.init(description, jar, new File(pluginsFolder, description.getName()));
		plugins.add(plugin);
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			Bukkit.getConsoleSender().sendMessage("Error occurred while enabling " + description.getName() + ": " + t);
			disablePlugin(plugin);
		}
		return plugin;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		if (!plugin.isEnabled()) throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) handlers.add(new Handler(handler.priority(), listener, method, plugin));
		}
		// kept in priority order; the sort is stable, so registration order holds within one priority
		handlers.sort((a, b) -> a.priority.compareTo(b.priority));
	}

	/** A disabled plugin's handlers and tasks no longer run. */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) disablePlugin(plugin);
	}

	/** Host: calls the enabled plugins' handlers of this event, from the lowest priority up. */
	public <T extends Event> T callEvent(T event) {
		for (Handler handler : handlers) {
			if (handler.plugin.isEnabled() && handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					throw new IllegalStateException("Could not pass " + event + " to " + handler.listener, e);
				}
			}
		}
		return event;
	}
}
