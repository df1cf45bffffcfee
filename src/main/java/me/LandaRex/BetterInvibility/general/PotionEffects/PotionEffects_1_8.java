/*
 * Answers potion-effect queries by reading the entity's active effects through the Bukkit API. The
 * amplifier, duration and particle lookups scan that collection for the first effect matching the
 * type. They fall back to 0 or false when nothing matches or the scan throws.
 */
package me.LandaRex.BetterInvibility.general.PotionEffects;

import java.util.Collection;

import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionEffects_1_8 implements PotionEffects
{
	public Collection<PotionEffect> getPotionEffect(LivingEntity e)
	{
		return e.getActivePotionEffects();
	}
	
	public boolean hasPotionEffect(LivingEntity e, PotionEffectType type)
	{
		if (e.hasPotionEffect(type)) {
			return true;
		}
		return false;
	}
	
	public int getpotionEffectAmplifier(LivingEntity e, PotionEffectType type)
	{
		try
		{
			for (PotionEffect effect : e.getActivePotionEffects()) {
				if (effect.getType() == type) {
					return effect.getAmplifier();
				}
			}
		}
		catch (Exception ignored) {}
		return 0;
	}
	
	public int getpotionEffectDuration(LivingEntity e, PotionEffectType type)
	{
		try
		{
			for (PotionEffect effect : e.getActivePotionEffects()) {
				if (effect.getType().getName() == type.getName()) {
					return effect.getDuration();
				}
			}
		}
		catch (Exception ignored) {}
		return 0;
	}
	
	/**
	 * False covers both "no effect of this type" and "effect present with particles hidden".
	 */
	public boolean hasPotionEffectParticles(LivingEntity e, PotionEffectType type)
	{
		try
		{
			for (PotionEffect effect : e.getActivePotionEffects()) {
				if (effect.getType().getName() == type.getName()) {
					return effect.hasParticles();
				}
			}
		}
		catch (Exception ignored) {}
		return false;
	}
}
