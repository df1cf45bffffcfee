package me.LandaRex.BetterInvibility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Scanner;

import net.minecraft.server.Packet;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Starts the stand-in server as an admin does: the built jar in plugins/, worlds "world" and
 * "world_nether", then the server loads the plugin from its plugin.yml.
 */
final class Servers {

	static final String[] REVISIONS = { "v1_8_R3", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1", "v1_13_R2", "v1_14_R1" };

	/** Starts with the given config.yml, or with none so that the plugin writes its default, after the other plugins given. */
	static Server start(String revision, String config, JavaPlugin... others) throws Exception {
		File folder = Files.createTempDirectory("server").toFile();
		File dataFolder = new File(folder, "plugins/BetterInvisibility");
		dataFolder.mkdirs();
		File jar = new File(System.getProperty("plugin.jar"));
		Files.copy(jar.toPath(), new File(folder, "plugins/" + jar.getName()).toPath());
		if (config != null) Files.write(new File(dataFolder, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		Server server = Server.start(revision, folder);
		server.addWorld("world");
		server.addWorld("world_nether");
		for (JavaPlugin other : others) server.getPluginManager().getPlugins().add(other);
		server.loadPlugins();
		return server;
	}

	/** The jar's default config.yml, each pair of texts replaced: from, to, from, to... */
	static String config(String... replacements) {
		try (InputStream in = Servers.class.getResourceAsStream("/config.yml")) {
			String config = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			for (int i = 0; i < replacements.length; i += 2) {
				if (!config.contains(replacements[i])) throw new IllegalArgumentException(replacements[i]);
				config = config.replace(replacements[i], replacements[i + 1]);
			}
			return config;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static Main plugin() {
		return Main.getPlugin(Main.class);
	}

	static String console() {
		return String.join("\n", Bukkit.getConsoleSender().lines);
	}

	static List<Packet> packets(Player player) {
		return player.connection.packets;
	}

	/** A potion whose meta names its type, such as "invisibility". */
	static ItemStack potion(String type) {
		ItemStack potion = new ItemStack(Material.POTION);
		potion.setItemMeta(new ItemMeta(type));
		return potion;
	}

	static void invisible(LivingEntity entity, int ticks, int amplifier) {
		entity.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, ticks, amplifier, false, true));
	}
}
