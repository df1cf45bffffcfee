// Stand-in (stubs/) for a potion effect's type; each type is one object.
package org.bukkit.potion;

public final class PotionEffectType {
	public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
