/*
 * Checks start-up: the default config.yml is written and logged, the server revision is reported
 * last, and the sweep, the target listener and the potion listener all work from the first tick.
 * It also checks that enabled false or an unsupported revision disables this plugin without taking
 * another loaded plugin down, and that each revision gets its own armour handler class.
 */
package me.LandaRex.BetterInvibility;

import static me.LandaRex.BetterInvibility.Servers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void startsWithTheDefaultConfig() throws Exception {
		Server server = start("v1_14_R1", null);
		File written = new File(plugin().getDataFolder(), "config.yml");
		// Calling config() with no replacements gives the jar's config.yml unchanged, so the
		// written file must match it byte for byte.
		assertEquals(config(), new String(Files.readAllBytes(written.toPath()), "UTF-8"));
		assertTrue(console().contains("config.yml\u00A77\" loaded!"));
		// endsWith requires the revision line to be the last console message after enabling.
		assertTrue(console().endsWith("Server running version \u00A7ev1_14_R1"));

		// the sweep runs in each world, and both listeners are registered
		List<Player> observers = new ArrayList<Player>();
		for (World world : server.getWorlds()) {
			invisible(world.addPlayer("Alex"), 100, 0);
			observers.add(world.addPlayer("Bob"));
		}
		server.tick(1);
		// Alex wears nothing, yet each observer still gets six packets, so the sweep covers both
		// worlds and sends every slot regardless of what is worn.
		for (Player observer : observers) assertEquals(6, packets(observer).size());
		World world = server.getWorlds().get(0);
		Player player = observers.get(0);
		invisible(player, 100, 0);
		assertFalse(world.spawn(EntityType.ZOMBIE, null).target(player));
		assertFalse(player.consume(potion("invisibility")));
	}

	@Test
	void disablesItselfWhenNotEnabled() throws Exception {
		start("v1_14_R1", config("enabled: true", "enabled: false"));
		assertTrue(console().endsWith("The plugin isn't enable in config file. Disabling the plugin..."));
		assertFalse(plugin().isEnabled());
	}

	@Test
	void unsupportedRevisionDisablesThisPluginAlone() throws Exception {
		// Passed to start, it joins the plugin manager before loadPlugins, so the test can see
		// that the failed revision check disables this plugin alone.
		JavaPlugin other = new JavaPlugin() {};
		other.init(null, null, null);
		Server server = start("v1_15_R1", null, other);
		assertTrue(console().contains("Better Invisibility have support only for"));
		assertFalse(console().contains("Error occurred while enabling"));
		assertFalse(plugin().isEnabled());
		assertTrue(other.isEnabled());

		World world = server.getWorlds().get(0);
		Player player = world.addPlayer("Steve");
		Player observer = world.addPlayer("Bob");
		invisible(player, 100, 0);
		Monster zombie = world.spawn(EntityType.ZOMBIE, null);
		assertTrue(zombie.target(player));
		// Forty ticks with no packets and an accepted target show that neither the sweep nor the
		// listeners stayed active after the plugin disabled itself.
		server.tick(40);
		assertTrue(packets(observer).isEmpty());
	}

	@Test
	void eachRevisionGetsItsOwnHandlers() throws Exception {
		for (String revision : REVISIONS) {
			start(revision, null);
			// The armour handler class name carries the revision, while every revision shares
			// PotionEffects_1_8.
			assertEquals("invisibleArmor_" + revision, plugin().versionComp.getArmorVersion().getClass().getSimpleName());
			assertEquals("PotionEffects_1_8", plugin().versionComp.getPotionVersion().getClass().getSimpleName());
		}
	}
}
