// Stand-in (stubs/) for a living entity: its equipment, and potion effects that run down by ticks.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final EntityEquipment equipment = new EntityEquipment();

	public LivingEntity(EntityType type, String name, World world) {
		super(type, name, world);
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	/** Takes the place of an effect of the same type. */
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** Host: one tick counts each effect down, and one at zero ends. */
	public void tickEffects() {
		for (PotionEffect effect : getActivePotionEffects()) {
			if (effect.getDuration() <= 1) effects.remove(effect.getType());
			else effects.put(effect.getType(), new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier(), effect.isAmbient(), effect.hasParticles()));
		}
	}
}
