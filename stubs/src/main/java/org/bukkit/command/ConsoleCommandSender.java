// Stand-in (stubs/) for the server console: prints each message and keeps it to be read back.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender {
	public final List<String> lines = new ArrayList<String>();

	public void sendMessage(String message) {
		System.out.println(message);
		lines.add(message);
	}
}
