// Stand-in (stubs/) for the v1_9_R2 server; the plugin reads the revision from this package's name.
package org.bukkit.craftbukkit.v1_9_R2;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CraftServer extends org.bukkit.Server {
	@Override
	protected Player newPlayer(String name, World world) {
		return new CraftPlayer(name, world);
	}
}
