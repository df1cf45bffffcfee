// Stand-in (stubs/) for a v1_10_R1 player's server side: its connection.
package net.minecraft.server.v1_10_R1;

import net.minecraft.server.PlayerConnection;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(PlayerConnection playerConnection) {
		this.playerConnection = playerConnection;
	}
}
