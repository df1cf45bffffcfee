/*
 * Checks ConfigFile against a newly started server: a file missing from the jar is created empty,
 * typed reads fall back quietly on absent keys, set values survive a save and re-read, and
 * malformed YAML is logged rather than thrown. Each test starts its own server in a new temporary
 * folder, so files written by one test never reach another.
 */
package me.LandaRex.BetterInvibility;

import static me.LandaRex.BetterInvibility.Servers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ConfigFileTest {

	@Test
	void createsAFileEmptyWhenTheJarHasNone() throws Exception {
		// A null config lets the plugin write its default config.yml; data/players.yml is not in
		// the jar, so with the second argument true it is expected to appear with length 0 and a
		// "New file" console line.
		start("v1_14_R1", null);
		ConfigFile data = new ConfigFile("data/players.yml", true);
		assertTrue(data.exists());
		assertEquals(0, data.getFile().length());
		assertTrue(console().contains("New file: \"\u00A7bdata/players.yml"));
	}

	@Test
	void readsValuesAndFallsBack() throws Exception {
		// The replaced text must occur in the default config, or config() throws
		// IllegalArgumentException; the new list holds the number 2, yet the test expects the
		// string "2" back.
		start("v1_14_R1", config("DisabledWorlds: []", "DisabledWorlds: [lobby, 2]"));
		ConfigFile config = new ConfigFile("config.yml");
		assertEquals("true", config.getString("HideParticles"));
		assertEquals(Arrays.asList("lobby", "2"), config.getStringList("DisabledWorlds"));
		assertEquals(Arrays.asList("ForPlayers", "ForMobs"), config.getNodeList("HideArmor"));
		// Absent keys give null, 0, empty lists and a null node, never an exception.
		assertNull(config.getString("Missing"));
		assertEquals(0, config.getInt("Missing"));
		assertTrue(config.getStringList("Missing").isEmpty());
		assertTrue(config.getNodeList("Missing").isEmpty());
		assertNull(config.getNode("Missing"));
	}

	@Test
	void savesWhatIsSet() throws Exception {
		start("v1_14_R1", null);
		ConfigFile config = new ConfigFile("config.yml");
		config.set("MobTarget.DefaultBlindTier", 3);
		config.setNode("MobTarget.MobsThatSeeInvisible", "ZOMBIE", 2);
		// A second instance re-reads the file, so the asserts pass only if saveConfig wrote the
		// nested paths made by set and setNode to disk.
		config.saveConfig();
		ConfigFile reread = new ConfigFile("config.yml");
		assertEquals(3, reread.getInt("MobTarget.DefaultBlindTier"));
		assertEquals(2, reread.getInt("MobTarget.MobsThatSeeInvisible.ZOMBIE"));
	}

	@Test
	void reportsAFileThatIsNotYaml() throws Exception {
		start("v1_14_R1", null);
		Files.write(new File(plugin().getDataFolder(), "broken.yml").toPath(), "key: [unclosed".getBytes("UTF-8"));
		// The constructor must not throw on the unclosed list; the failure only shows as a LOAD
		// error on the console.
		new ConfigFile("broken.yml");
		assertTrue(console().contains("Error trying to LOAD: \"\u00A7ebroken.yml"));
	}
}
