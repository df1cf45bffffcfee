/*
 * Makes a living entity look empty-handed and unarmored to other players, and back again, by
 * sending v1_10_R1 equipment packets without touching its real inventory. setArmorInvisible sends
 * an empty item for six slots, and setArmorVisible resends the entity's current items for the same
 * slots. Each builds its six packets once and sends them to every other player in the entity's
 * world.
 */
package me.LandaRex.BetterInvibility.general.invisibleArmor;

import net.minecraft.server.v1_10_R1.EntityPlayer;
import net.minecraft.server.v1_10_R1.EnumItemSlot;
import net.minecraft.server.v1_10_R1.PacketPlayOutEntityEquipment;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftItemStack;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class invisibleArmor_v1_10_R1 implements invisibleArmor
{
	/**
	 * Nothing on the server side changes, so the hiding lasts only until a client is sent another
	 * equipment update for this entity.
	 */
	public void setArmorInvisible(LivingEntity e)
	{
		// AIR stands for an empty slot, so each packet tells clients the slot holds nothing.
		ItemStack item = new ItemStack(Material.AIR);
		
		// Packet content does not depend on the receiver, so the six packets are built once before
		// the loop and reused for each player.
		PacketPlayOutEntityEquipment mainHandPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(item));
		PacketPlayOutEntityEquipment offHandPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.OFFHAND, CraftItemStack.asNMSCopy(item));
		PacketPlayOutEntityEquipment helmetPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.HEAD, CraftItemStack.asNMSCopy(item));
		PacketPlayOutEntityEquipment chestPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.CHEST, CraftItemStack.asNMSCopy(item));
		PacketPlayOutEntityEquipment legPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.LEGS, CraftItemStack.asNMSCopy(item));
		PacketPlayOutEntityEquipment bootsPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.FEET, CraftItemStack.asNMSCopy(item));
		// Only players in the entity's world at call time get packets; anyone entering the world
		// later gets nothing from this call.
		for (Player reciever : e.getWorld().getPlayers()) {
			// Skipping the entity itself keeps a hidden player's own view of their gear.
			if (reciever != e)
			{
				// The cast works only on a CraftBukkit server of this same version, whose internal
				// classes the imports name.
				CraftPlayer craftReciever = (CraftPlayer)reciever;
				EntityPlayer handle = craftReciever.getHandle();
				handle.playerConnection.sendPacket(mainHandPacket);
				handle.playerConnection.sendPacket(offHandPacket);
				handle.playerConnection.sendPacket(helmetPacket);
				handle.playerConnection.sendPacket(chestPacket);
				handle.playerConnection.sendPacket(legPacket);
				handle.playerConnection.sendPacket(bootsPacket);
			}
		}
	}
	
	/**
	 * Undoes setArmorInvisible by resending the entity's actual items in all six slots to every
	 * other player in its world.
	 */
	public void setArmorVisible(LivingEntity entity)
	{
		// Items are read at call time, so anything equipped while hidden is what others now see.
		ItemStack mainHand = entity.getEquipment().getItemInMainHand();
		ItemStack offHand = entity.getEquipment().getItemInOffHand();
		ItemStack helmet = entity.getEquipment().getHelmet();
		ItemStack chestplate = entity.getEquipment().getChestplate();
		ItemStack leggings = entity.getEquipment().getLeggings();
		ItemStack boots = entity.getEquipment().getBoots();
		PacketPlayOutEntityEquipment mainHandPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(mainHand));
		PacketPlayOutEntityEquipment offHandPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.OFFHAND, CraftItemStack.asNMSCopy(offHand));
		PacketPlayOutEntityEquipment helmetPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.HEAD, CraftItemStack.asNMSCopy(helmet));
		PacketPlayOutEntityEquipment chestPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.CHEST, CraftItemStack.asNMSCopy(chestplate));
		PacketPlayOutEntityEquipment legPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.LEGS, CraftItemStack.asNMSCopy(leggings));
		PacketPlayOutEntityEquipment bootsPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.FEET, CraftItemStack.asNMSCopy(boots));
		// Same recipients as setArmorInvisible: players now in the entity's world, minus the
		// entity, so anyone who left that world since hiding gets no restoring packet.
		for (Player reciever : entity.getWorld().getPlayers()) {
			if (reciever != entity)
			{
				CraftPlayer craftReciever = (CraftPlayer)reciever;
				EntityPlayer handle = craftReciever.getHandle();
				handle.playerConnection.sendPacket(mainHandPacket);
				handle.playerConnection.sendPacket(offHandPacket);
				handle.playerConnection.sendPacket(helmetPacket);
				handle.playerConnection.sendPacket(chestPacket);
				handle.playerConnection.sendPacket(legPacket);
				handle.playerConnection.sendPacket(bootsPacket);
			}
		}
	}
}
