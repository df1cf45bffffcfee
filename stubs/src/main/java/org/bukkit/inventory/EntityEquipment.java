// Stand-in (stubs/) for what an entity holds and wears; empty slots hold air.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A class with public fields and no setters, unlike Bukkit's interface.
 */
public class EntityEquipment {
	public ItemStack mainHand = new ItemStack(Material.AIR), offHand = mainHand, helmet = mainHand, chestplate = mainHand, leggings = mainHand, boots = mainHand;

	public ItemStack getItemInHand() {
		return mainHand;
	}

	public ItemStack getItemInMainHand() {
		return mainHand;
	}

	public ItemStack getItemInOffHand() {
		return offHand;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}
}
