// Stand-in (stubs/) for an entity in a world.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final EntityType type;
	private final String name;
	private final World world;

	public Entity(EntityType type, String name, World world) {
		this.type = type;
		this.name = name;
		this.world = world;
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	/** False once the entity has left its world. */
	public boolean isValid() {
		return world.getLivingEntities().contains(this);
	}
}
