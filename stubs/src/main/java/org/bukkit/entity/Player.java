// Stand-in (stubs/) for a player, whose connection keeps the packets it is sent.
package org.bukkit.entity;

import net.minecraft.server.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
	public final PlayerConnection connection = new PlayerConnection();

	public Player(String name, World world) {
		super(EntityType.PLAYER, name, world);
	}

	public ItemStack getItemInHand() {
		return getEquipment().mainHand;
	}

	public void setItemInHand(ItemStack item) {
		getEquipment().mainHand = item;
	}

	public PlayerInventory getInventory() {
		return new PlayerInventory(getEquipment());
	}

	/** Host: the player drinks an item that it holds; false when PlayerItemConsumeEvent was cancelled. */
	public boolean consume(ItemStack item) {
		return !Bukkit.getPluginManager().callEvent(new PlayerItemConsumeEvent(this, item)).isCancelled();
	}
}
