// Stand-in (stubs/) for a plugin's plugin.yml: its name, version and main class.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A missing key gives the string "null"; Bukkit throws InvalidDescriptionException.
 */
public final class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;

	public PluginDescriptionFile(InputStream in) {
		Map<?, ?> map = new Yaml().load(in);
		this.name = String.valueOf(map.get("name"));
		this.version = String.valueOf(map.get("version"));
		this.main = String.valueOf(map.get("main"));
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}
}
