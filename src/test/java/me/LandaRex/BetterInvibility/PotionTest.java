/*
 * Checks how the plugin meets a drink: an invisibility potion is cancelled (consume gives false),
 * its bottle is emptied in the hand it came from, and the player gets an ambient invisibility
 * effect instead. Potions are named by item meta on v1_14_R1 and by damage value on v1_8_R3. Other
 * drinks, HideParticles false and disabled worlds leave consume to the server, which then returns
 * true.
 */
package me.LandaRex.BetterInvibility;

import static me.LandaRex.BetterInvibility.Servers.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;

class PotionTest {

	/** Drinks the item from the main hand: the ambient invisibility that it gives, after the drink was cancelled and the potion emptied. */
	private static int drinkCancelled(Player player, ItemStack item) {
		player.setItemInHand(item);
		// False means the drink event was cancelled, so the plugin, not the server, has to give
		// the effect and empty the bottle.
		assertFalse(player.consume(item));
		assertEquals(Material.GLASS_BOTTLE, player.getItemInHand().getType());
		// Only the first active effect is read; the long potion's call still expects 9600, so the
		// new drink must leave that effect first, not the earlier 3600 one.
		PotionEffect effect = player.getActivePotionEffects().iterator().next();
		assertTrue(effect.isAmbient());
		return effect.getDuration();
	}

	@Test
	void invisibilityPotionsGiveAnAmbientEffect() throws Exception {
		Player player = start("v1_14_R1", null).getWorlds().get(0).addPlayer("Steve");
		assertEquals(3600, drinkCancelled(player, potion("invisibility")));
		assertEquals(9600, drinkCancelled(player, potion("long_invisibility")));
		// drunk from the off hand, the potion is emptied there and the main hand keeps its item
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		player.setItemInHand(sword);
		player.getEquipment().offHand = potion("invisibility");
		assertFalse(player.consume(player.getEquipment().offHand));
		assertSame(sword, player.getItemInHand());
		assertEquals(Material.GLASS_BOTTLE, player.getEquipment().getItemInOffHand().getType());

		// v1_8_R3 potions carry no meta type, so the two damage values are expected to give 3600
		// and 9600 ticks.
		player = start("v1_8_R3", null).getWorlds().get(0).addPlayer("Steve");
		assertEquals(3600, drinkCancelled(player, new ItemStack(Material.POTION, 1, (short) 8238)));
		assertEquals(9600, drinkCancelled(player, new ItemStack(Material.POTION, 1, (short) 8270)));
	}

	@Test
	void otherDrinksAreLeftToTheServer() throws Exception {
		Player player = start("v1_14_R1", null).getWorlds().get(0).addPlayer("Steve");
		// True means the event went through untouched, both for a non-invisibility potion and for
		// a non-potion item.
		assertTrue(player.consume(potion("swiftness")));
		assertTrue(player.consume(new ItemStack(Material.DIAMOND_SWORD)));

		player = start("v1_14_R1", config("HideParticles: true", "HideParticles: false")).getWorlds().get(0).addPlayer("Steve");
		assertTrue(player.consume(potion("invisibility")));
		// With HideParticles false the drink goes through and no effect is active afterwards, so
		// the plugin added none.
		assertTrue(player.getActivePotionEffects().isEmpty());
	}

	@Test
	void disabledWorldsAreLeftAlone() throws Exception {
		Server server = start("v1_14_R1", config("DisabledWorlds: []", "DisabledWorlds: [world_nether]"));
		List<Player> observers = new ArrayList<Player>();
		for (World world : server.getWorlds()) {
			boolean disabled = world.getName().equals("world_nether");
			Player player = world.addPlayer("Steve");
			invisible(player, 200, 0);
			observers.add(world.addPlayer("Bob"));
			// In world_nether both the target and the drink go through (true); in "world" the
			// plugin refuses both.
			assertEquals(disabled, world.spawn(EntityType.ZOMBIE, null).target(player));
			assertEquals(disabled, player.consume(potion("invisibility")));
		}
		server.tick(1);
		// Observers were added in world order, "world" first; its observer gets one equipment
		// packet per v1_14_R1 slot, six in all, while the disabled world's observer gets none.
		assertEquals(6, packets(observers.get(0)).size());
		assertTrue(packets(observers.get(1)).isEmpty());
	}
}
