// Stand-in (stubs/) for a YAML configuration file; SnakeYAML reads and writes the YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** Loads a file; one that can't be read or isn't valid YAML gives what was read, or nothing. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (Exception ignored) {}
		return config;
	}

	/** Throws on a file that is not valid YAML, or whose top level is not a map. */
	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException {
		Object data;
		try (InputStream in = new FileInputStream(file)) {
			data = new Yaml().load(in);
		}
		if (data != null && !(data instanceof Map)) throw new IOException("Top level is not a map: " + file);
		map = data == null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) data;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(map).getBytes(StandardCharsets.UTF_8));
	}
}
