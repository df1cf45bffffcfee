// Stand-in (stubs/) for a player of a v1_11_R1 server.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import net.minecraft.server.v1_11_R1.EntityPlayer;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	public CraftPlayer(String name, World world) {
		super(name, world);
	}

	public EntityPlayer getHandle() {
		return new EntityPlayer(connection);
	}
}
