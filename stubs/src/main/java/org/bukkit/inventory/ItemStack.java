// Stand-in (stubs/) for an item; on v1_8_R3 a potion carries its data value as durability.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final short durability;
	private ItemMeta meta = new ItemMeta(null);

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	/** The amount is not kept: nothing reads it. */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
