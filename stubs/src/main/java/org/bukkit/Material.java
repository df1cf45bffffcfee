// Stand-in (stubs/) for the item types that the plugin and its tests name.
package org.bukkit;

public enum Material {
	AIR, POTION, GLASS_BOTTLE, DIAMOND_SWORD, SHIELD, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS
}
