// Stand-in (stubs/) for the entity types that the tests and the config name.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, SKELETON
}
