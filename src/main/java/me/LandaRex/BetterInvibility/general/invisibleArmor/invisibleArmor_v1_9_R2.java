/*
 * Hides and restores how a living entity's held items and armor look to other players, by sending
 * equipment packets straight to their connections without changing the entity's real inventory.
 * setArmorInvisible sends an empty item in each of the six equipment slots. setArmorVisible
 * resends the entity's current items in those slots. Both build their six packets once and then
 * send them to every other player in the entity's world.
 */
package me.LandaRex.BetterInvibility.general.invisibleArmor;

import net.minecraft.server.v1_9_R2.EntityPlayer;
import net.minecraft.server.v1_9_R2.EnumItemSlot;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityEquipment;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class invisibleArmor_v1_9_R2 implements invisibleArmor {

  /**
   * The entity's actual equipment is never modified, so only what the receiving clients display
   * changes. Its items stay in place and still work on the server.
   */
  public void setArmorInvisible(LivingEntity e) {
    
    ItemStack item = new ItemStack(Material.AIR);

    // The single AIR stack is converted separately for each slot. All six packets are built before
    // the loop and reused unchanged for every receiver.
    PacketPlayOutEntityEquipment mainHandPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(item));
    PacketPlayOutEntityEquipment offHandPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.OFFHAND, CraftItemStack.asNMSCopy(item));
    PacketPlayOutEntityEquipment helmetPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.HEAD, CraftItemStack.asNMSCopy(item));
    PacketPlayOutEntityEquipment chestPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.CHEST, CraftItemStack.asNMSCopy(item));
    PacketPlayOutEntityEquipment legPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.LEGS, CraftItemStack.asNMSCopy(item));
    PacketPlayOutEntityEquipment bootsPacket = new PacketPlayOutEntityEquipment(e.getEntityId(), EnumItemSlot.FEET, CraftItemStack.asNMSCopy(item));
      
    // Only players in the same world as e receive the packets. Players in other worlds keep
    // whatever view they already had.
    for (Player reciever : e.getWorld().getPlayers()) {

      // This is a reference comparison, so when e is itself a player it skips that player and its
      // own client still shows its items.
      if (reciever != e) {

        // The cast assumes the server runs the CraftBukkit build matching v1_9_R2. It is needed to
        // reach the player's connection for sending raw packets.
        CraftPlayer craftReciever = (CraftPlayer) reciever;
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
	 * Reverses setArmorInvisible by sending the entity's current equipment, so items changed while
	 * hidden appear in their new state.
	 */
	public void setArmorVisible(LivingEntity entity) {

		// The entity's real items are read once and sent in all six slots to the same receivers.
		ItemStack mainHand = entity.getEquipment().getItemInMainHand();
		ItemStack offHand = entity.getEquipment().getItemInOffHand();
		ItemStack helmet = entity.getEquipment().getHelmet();
		ItemStack chestplate = entity.getEquipment().getChestplate();
		ItemStack leggings = entity.getEquipment().getLeggings();
		ItemStack boots = entity.getEquipment().getBoots();
		// asNMSCopy converts each Bukkit stack into the server-internal item type that the packet
		// constructor takes.
		PacketPlayOutEntityEquipment mainHandPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(mainHand));
		PacketPlayOutEntityEquipment offHandPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.OFFHAND, CraftItemStack.asNMSCopy(offHand));
		PacketPlayOutEntityEquipment helmetPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.HEAD, CraftItemStack.asNMSCopy(helmet));
		PacketPlayOutEntityEquipment chestPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.CHEST, CraftItemStack.asNMSCopy(chestplate));
		PacketPlayOutEntityEquipment legPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.LEGS, CraftItemStack.asNMSCopy(leggings));
		PacketPlayOutEntityEquipment bootsPacket = new PacketPlayOutEntityEquipment(entity.getEntityId(), EnumItemSlot.FEET, CraftItemStack.asNMSCopy(boots));

		// The receivers match those used for hiding, so every player who saw the empty slots gets
		// the real items back.
		for (Player reciever : entity.getWorld().getPlayers()) {

			if (reciever != entity) {

				CraftPlayer craftReciever = (CraftPlayer) reciever;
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
