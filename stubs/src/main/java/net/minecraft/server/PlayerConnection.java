// Stand-in (stubs/) for a player's connection: keeps each packet it is sent, to be read back.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
	public final List<Packet> packets = new ArrayList<Packet>();

	public void sendPacket(Packet packet) {
		packets.add(packet);
	}
}
