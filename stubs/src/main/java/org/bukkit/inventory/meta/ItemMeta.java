// Stand-in (stubs/) for an item's meta: a potion's prints its type as "minecraft:<type>".
package org.bukkit.inventory.meta;

public class ItemMeta {
	private final String potionType;

	/** The potion type, such as "invisibility", or null for an item that isn't a potion. */
	public ItemMeta(String potionType) {
		this.potionType = potionType;
	}

	@Override
	public String toString() {
		return potionType == null ? "ItemMeta{}" : "ItemMeta{potion-type=minecraft:" + potionType + "}";
	}
}
