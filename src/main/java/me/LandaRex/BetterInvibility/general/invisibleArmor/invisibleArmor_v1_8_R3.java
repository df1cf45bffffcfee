/*
 * Makes a living entity look empty-handed and unarmored to other players, and restores the view,
 * by sending v1_8_R3 equipment packets without changing its real inventory. Here there are five
 * slots, addressed by number: one held item, no off hand. Each method builds its packets once and
 * sends them to every other player in the entity's world.
 */
package me.LandaRex.BetterInvibility.general.invisibleArmor;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class invisibleArmor_v1_8_R3 implements invisibleArmor
{
	/**
	 * Only clients' views change, so the hiding lasts until a client is sent another equipment
	 * update for this entity.
	 */
	public void setArmorInvisible(LivingEntity e)
	{
		ItemStack item = new ItemStack(Material.AIR);
		
		// The code pairs slot 0 with the held item, 4 with the helmet, 3 chest, 2 legs and 1
		// boots; setArmorVisible must use the same numbers or items land in the wrong slot.
		PacketPlayOutEntityEquipment mainHandPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 0, CraftItemStack.asNMSCopy(item));
		PacketPlayOutEntityEquipment helmetPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 4, CraftItemStack.asNMSCopy(item));
		PacketPlayOutEntityEquipment chestPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 3, CraftItemStack.asNMSCopy(item));
		PacketPlayOutEntityEquipment legPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 2, CraftItemStack.asNMSCopy(item));
		PacketPlayOutEntityEquipment bootsPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 1, CraftItemStack.asNMSCopy(item));
		// Recipients are the players in the entity's world at call time; later arrivals get
		// nothing from this call.
		for (Player reciever : e.getWorld().getPlayers()) {
			if (reciever != e)
			{
				// This cast needs a CraftBukkit server of the same version as the imports.
				CraftPlayer craftReciever = (CraftPlayer)reciever;
				EntityPlayer handle = craftReciever.getHandle();
				handle.playerConnection.sendPacket(mainHandPacket);
				handle.playerConnection.sendPacket(helmetPacket);
				handle.playerConnection.sendPacket(chestPacket);
				handle.playerConnection.sendPacket(legPacket);
				handle.playerConnection.sendPacket(bootsPacket);
			}
		}
	}
	
	public void setArmorVisible(LivingEntity e)
	{
		// Read at call time, so items equipped while hidden are what others now see.
		ItemStack mainHand = e.getEquipment().getItemInHand();
		ItemStack helmet = e.getEquipment().getHelmet();
		ItemStack chestplate = e.getEquipment().getChestplate();
		ItemStack leggings = e.getEquipment().getLeggings();
		ItemStack boots = e.getEquipment().getBoots();
		// Same slot numbers as setArmorInvisible, so each real item replaces the empty one sent
		// there.
		PacketPlayOutEntityEquipment mainHandPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 0, CraftItemStack.asNMSCopy(mainHand));
		PacketPlayOutEntityEquipment helmetPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 4, CraftItemStack.asNMSCopy(helmet));
		PacketPlayOutEntityEquipment chestPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 3, CraftItemStack.asNMSCopy(chestplate));
		PacketPlayOutEntityEquipment legPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 2, CraftItemStack.asNMSCopy(leggings));
		PacketPlayOutEntityEquipment bootsPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), 1, CraftItemStack.asNMSCopy(boots));
		for (Player reciever : e.getWorld().getPlayers()) {
			if (reciever != e)
			{
				CraftPlayer craftReciever = (CraftPlayer)reciever;
				EntityPlayer handle = craftReciever.getHandle();
				handle.playerConnection.sendPacket(mainHandPacket);
				handle.playerConnection.sendPacket(helmetPacket);
				handle.playerConnection.sendPacket(chestPacket);
				handle.playerConnection.sendPacket(legPacket);
				handle.playerConnection.sendPacket(bootsPacket);
			}
		}
	}
}
