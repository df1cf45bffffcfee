// Stand-in (stubs/) for a hostile mob.
package org.bukkit.entity;

import org.bukkit.World;

public class Monster extends Creature {
	public Monster(EntityType type, String name, World world) {
		super(type, name, world);
	}
}
