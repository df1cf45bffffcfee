// Stand-in (stubs/) for the v1_11_R1 server; the plugin reads the revision from this package's name.
package org.bukkit.craftbukkit.v1_11_R1;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CraftServer extends org.bukkit.Server {
	@Override
	protected Player newPlayer(String name, World world) {
		return new CraftPlayer(name, world);
	}
}
