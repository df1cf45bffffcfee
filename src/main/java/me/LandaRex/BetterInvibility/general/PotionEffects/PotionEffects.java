/*
 * Declares queries on a living entity's active potion effects: the whole collection, whether a
 * type is present, and that type's amplifier, duration and particle flag. PotionEffects_1_8
 * implements it.
 */
package me.LandaRex.BetterInvibility.general.PotionEffects;

import java.util.Collection;

import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface PotionEffects
{
	public Collection<PotionEffect> getPotionEffect(LivingEntity entity);
	
	public boolean hasPotionEffect(LivingEntity entity, PotionEffectType type);
	
	public int getpotionEffectAmplifier(LivingEntity entity, PotionEffectType type);
	
	public int getpotionEffectDuration(LivingEntity entity, PotionEffectType type);
	
	public boolean hasPotionEffectParticles(LivingEntity entity, PotionEffectType type);
}
