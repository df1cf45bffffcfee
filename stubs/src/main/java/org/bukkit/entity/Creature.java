// Stand-in (stubs/) for a mob that takes targets.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.entity.EntityTargetEvent;

public class Creature extends LivingEntity {
	private LivingEntity target;

	public Creature(EntityType type, String name, World world) {
		super(type, name, world);
	}

	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	/** Host: the mob's AI takes a target, fires EntityTargetEvent first, and keeps its old target when it is cancelled. */
	public boolean target(LivingEntity target) {
		if (Bukkit.getPluginManager().callEvent(new EntityTargetEvent(this, target)).isCancelled()) return false;
		this.target = target;
		return true;
	}
}
