// Stand-in (stubs/) for a v1_9_R2 player's server side: its connection.
package net.minecraft.server.v1_9_R2;

import net.minecraft.server.PlayerConnection;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(PlayerConnection playerConnection) {
		this.playerConnection = playerConnection;
	}
}
