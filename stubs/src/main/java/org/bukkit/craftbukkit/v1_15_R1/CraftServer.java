// Stand-in (stubs/) for a v1_15_R1 server, a revision that the plugin does not support.
package org.bukkit.craftbukkit.v1_15_R1;

public class CraftServer extends org.bukkit.Server {
}
