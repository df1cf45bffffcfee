// Stand-in (stubs/): handlers are called from the lowest priority to the highest.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
