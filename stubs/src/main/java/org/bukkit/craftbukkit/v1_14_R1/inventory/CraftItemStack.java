// Stand-in (stubs/) for the v1_14_R1 item conversion: the packet carries the item itself.
package org.bukkit.craftbukkit.v1_14_R1.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {
	public static ItemStack asNMSCopy(ItemStack item) {
		return item;
	}
}
