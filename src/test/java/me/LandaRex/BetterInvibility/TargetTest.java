/*
 * Checks mob targeting under blind tiers: a mob refuses an invisible target whose invisibility
 * level reaches the mob's tier, and a name entry outranks the type's tier. A missing
 * DefaultBlindTier leaves the target event untouched and logs an error. The sweep drops targets
 * that were taken before the invisibility began, by the same rule.
 */
package me.LandaRex.BetterInvibility;

import static me.LandaRex.BetterInvibility.Servers.*;
import static org.bukkit.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TargetTest {

	/** Skeletons are blinded from invisibility II; "§cBoss" never is. */
	private static final String TIERS = config("MobsThatSeeInvisible: {}", "MobsThatSeeInvisible:\n    SKELETON: 2\n    (name) &cBoss: -1");

	@Test
	void mobsTakeOnlyTargetsBelowTheirTier() throws Exception {
		World world = start("v1_14_R1", TIERS).getWorlds().get(0);
		Player visible = world.addPlayer("Steve");
		Player invisibleOne = world.addPlayer("Alex");
		invisible(invisibleOne, 200, 0);
		Player invisibleTwo = world.addPlayer("Bob");
		invisible(invisibleTwo, 200, 1);

		Monster zombie = world.spawn(ZOMBIE, null);
		assertTrue(zombie.target(visible));
		assertFalse(zombie.target(invisibleOne));
		// A refused target leaves the mob's previous target in place.
		assertSame(visible, zombie.getTarget());
		Monster skeleton = world.spawn(SKELETON, null);
		assertTrue(skeleton.target(invisibleOne));
		assertFalse(skeleton.target(invisibleTwo));
		assertTrue(world.spawn(ZOMBIE, "\u00A7cBoss").target(invisibleTwo));
	}

	@Test
	void aMissingDefaultTierLeavesTheEventAlone() throws Exception {
		// Removing the whole line, newline included, leaves no DefaultBlindTier key.
		World world = start("v1_14_R1", config("  DefaultBlindTier: 1\n", "")).getWorlds().get(0);
		Player player = world.addPlayer("Steve");
		invisible(player, 200, 0);
		assertTrue(world.spawn(ZOMBIE, null).target(player));
		assertTrue(console().contains("Error trying to get \u00A7eDefaultBlindTier"));
	}

	@Test
	void theSweepClearsTargetsAsTheEventWould() throws Exception {
		Server server = start("v1_14_R1", TIERS);
		World world = server.getWorlds().get(0);
		Player steve = world.addPlayer("Steve");
		Player alex = world.addPlayer("Alex");
		Monster zombie = world.spawn(ZOMBIE, null);
		Monster skeleton = world.spawn(SKELETON, null);
		Monster boss = world.spawn(ZOMBIE, "\u00A7cBoss");
		// All targets are taken while everyone is still visible.
		assertTrue(zombie.target(steve) && skeleton.target(alex) && boss.target(steve));
		invisible(steve, 200, 0);
		invisible(alex, 200, 0);

		server.tick(1);
		// In the sweep at tick 1 the zombie (tier 1) drops Steve, the skeleton keeps Alex at level
		// 1 below tier 2, and the boss keeps Steve.
		assertNull(zombie.getTarget());
		assertSame(alex, skeleton.getTarget());
		assertSame(steve, boss.getTarget());
		invisible(alex, 200, 1);
		// Alex is now level 2, and the sweep at tick 21 clears the skeleton's target.
		server.tick(20);
		assertNull(skeleton.getTarget());
	}
}
