// Stand-in (stubs/) for a player's inventory: here only the hands of its equipment.
package org.bukkit.inventory;

public class PlayerInventory {
	private final EntityEquipment equipment;

	public PlayerInventory(EntityEquipment equipment) {
		this.equipment = equipment;
	}

	public void setItemInOffHand(ItemStack item) {
		equipment.offHand = item;
	}
}
