/*
 * Checks the repeating sweep: while an entity is invisible, each other player receives packets
 * that show every equipment slot as AIR, and once the effect ends the real items are sent again
 * one time. The entity's real equipment is never changed and it is sent nothing about itself.
 * Further tests cover the ForPlayers and ForMobs keys, HideParticles stripping particles while
 * keeping duration and amplifier, and disableInvisibleTask stopping all of it. Packets are
 * compared as "entity slot=item" text built by sent and expected.
 */
package me.LandaRex.BetterInvibility;

import static me.LandaRex.BetterInvibility.Servers.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.Packet;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;

class SweepTest {

	/**
	 * Paired by index with LEGACY_WORN, so slot "4" is expected to carry the helmet and "1" the
	 * boots; v1_8_R3 packets have no off-hand slot.
	 */
	private static final String[] LEGACY_SLOTS = { "0", "4", "3", "2", "1" };
	private static final Material[] LEGACY_WORN = { DIAMOND_SWORD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS };
	/**
	 * Packet order expected from the sweep, head to feet, which differs from EnumItemSlot's
	 * declaration order of FEET, LEGS, CHEST, HEAD.
	 */
	private static final String[] SLOTS = { "MAINHAND", "OFFHAND", "HEAD", "CHEST", "LEGS", "FEET" };
	private static final Material[] WORN = { DIAMOND_SWORD, SHIELD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS };

	private static void dress(LivingEntity entity) {
		EntityEquipment equipment = entity.getEquipment();
		equipment.mainHand = new ItemStack(DIAMOND_SWORD);
		equipment.offHand = new ItemStack(SHIELD);
		equipment.helmet = new ItemStack(DIAMOND_HELMET);
		equipment.chestplate = new ItemStack(DIAMOND_CHESTPLATE);
		equipment.leggings = new ItemStack(DIAMOND_LEGGINGS);
		equipment.boots = new ItemStack(DIAMOND_BOOTS);
	}

	/** What the observer was sent since the last call, a packet an entry: "entity slot=item". */
	private static List<String> sent(Player observer) {
		List<String> sent = new ArrayList<String>();
		// The slot prints as an enum name on newer revisions and as an integer on v1_8_R3.
		for (Packet packet : packets(observer)) sent.add(packet.entityId + " " + packet.slot + "=" + packet.item.getType());
		// Clearing makes each call return only what arrived since the previous one.
		packets(observer).clear();
		return sent;
	}

	/** The same for the entity's slots in order, the items repeated to fill them. */
	private static List<String> expected(LivingEntity entity, String[] slots, Material... items) {
		List<String> expected = new ArrayList<String>();
		// The index wraps, so a single AIR fills all six slots (i = 3 gives items[0]) while WORN
		// supplies one item per slot.
		for (int i = 0; i < slots.length; i++) expected.add(entity.getEntityId() + " " + slots[i] + "=" + items[i % items.length]);
		return expected;
	}

	@Test
	void hidesAndRestoresPlayerArmourOnEveryRevision() throws Exception {
		for (String revision : REVISIONS) {
			boolean legacy = revision.equals("v1_8_R3");
			Server server = start(revision, null);
			World world = server.getWorlds().get(0);
			Player player = world.addPlayer("Steve");
			dress(player);
			invisible(player, 10, 0);
			Player observer = world.addPlayer("Bob");

			server.tick(1);
			assertEquals(expected(player, legacy ? LEGACY_SLOTS : SLOTS, AIR), sent(observer), revision);
			// The invisible player must not be sent its own slots, and its helmet stays real.
			assertTrue(packets(player).isEmpty());
			assertEquals(DIAMOND_HELMET, player.getEquipment().getHelmet().getType());
			// the effect ends at tick 10; the sweeps at ticks 21 and 41 restore the items once
			server.tick(40);
			assertEquals(expected(player, legacy ? LEGACY_SLOTS : SLOTS, legacy ? LEGACY_WORN : WORN), sent(observer), revision);
		}
	}

	@Test
	void hidesMobArmourOnlyWhereItsKeyIsTrue() throws Exception {
		// With ForPlayers false, only the zombie's slots are expected, although the player is
		// dressed and invisible too.
		Server server = start("v1_14_R1", config("ForPlayers: true", "ForPlayers: false"));
		World world = server.getWorlds().get(0);
		Monster zombie = world.spawn(EntityType.ZOMBIE, null);
		Player player = world.addPlayer("Steve");
		for (LivingEntity entity : new LivingEntity[] { zombie, player }) {
			dress(entity);
			invisible(entity, 10, 0);
		}
		Player observer = world.addPlayer("Bob");
		server.tick(1);
		assertEquals(expected(zombie, SLOTS, AIR), sent(observer));
		server.tick(40);
		assertEquals(expected(zombie, SLOTS, WORN), sent(observer));

		server = start("v1_14_R1", config("ForMobs: true", "ForMobs: false"));
		world = server.getWorlds().get(0);
		invisible(world.spawn(EntityType.ZOMBIE, null), 10, 0);
		observer = world.addPlayer("Bob");
		// With ForMobs false, 41 ticks cover three sweeps and still bring no packets.
		server.tick(41);
		assertTrue(packets(observer).isEmpty());
	}

	@Test
	void stripsParticlesOnlyWhenHideParticlesIsTrue() throws Exception {
		// Only "true" strips particles; "vanilla" must leave them.
		for (String mode : new String[] { "true", "vanilla" }) {
			Server server = start("v1_14_R1", config("HideParticles: true", "HideParticles: " + mode));
			World world = server.getWorlds().get(0);
			LivingEntity[] entities = { world.addPlayer("Steve"), world.spawn(EntityType.ZOMBIE, null) };
			for (LivingEntity entity : entities) invisible(entity, 200, 1);
			server.tick(1);
			for (LivingEntity entity : entities) {
				PotionEffect effect = entity.getActivePotionEffects().iterator().next();
				// Server.tick counts effects down before running tasks, so 199 and amplifier 1
				// show the rebuilt effect keeps both values.
				assertEquals(199, effect.getDuration());
				assertEquals(1, effect.getAmplifier());
				assertEquals(mode.equals("vanilla"), effect.hasParticles(), mode);
			}
		}
	}

	@Test
	void changesNothingOnceStopped() throws Exception {
		Server server = start("v1_14_R1", null);
		// Stopped right after start, before the first sweep at tick 1.
		plugin().invisibilityFunction.disableInvisibleTask();
		World world = server.getWorlds().get(0);
		Player player = world.addPlayer("Steve");
		invisible(player, 200, 0);
		Player observer = world.addPlayer("Bob");
		server.tick(41);
		assertTrue(packets(observer).isEmpty());
		// The effect still shows particles, so no sweep rewrote it.
		assertTrue(player.getActivePotionEffects().iterator().next().hasParticles());
	}
}
