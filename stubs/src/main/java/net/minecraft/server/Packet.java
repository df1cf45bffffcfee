// Stand-in (stubs/) for an equipment packet of any revision: whose slot, which slot, what item.
package net.minecraft.server;

import org.bukkit.inventory.ItemStack;

public class Packet {
	public final int entityId;
	public final Object slot;
	public final ItemStack item;

	public Packet(int entityId, Object slot, ItemStack item) {
		this.entityId = entityId;
		this.slot = slot;
		this.item = item;
	}
}
