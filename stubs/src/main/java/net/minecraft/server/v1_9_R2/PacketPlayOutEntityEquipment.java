// Stand-in (stubs/) for the v1_9_R2 packet that shows an entity's item in one slot.
package net.minecraft.server.v1_9_R2;

import net.minecraft.server.Packet;

import org.bukkit.inventory.ItemStack;

public class PacketPlayOutEntityEquipment extends Packet {
	public PacketPlayOutEntityEquipment(int entityId, EnumItemSlot slot, ItemStack item) {
		super(entityId, slot, item);
	}
}
