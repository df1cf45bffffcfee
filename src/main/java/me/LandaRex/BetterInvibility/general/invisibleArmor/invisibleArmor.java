package me.LandaRex.BetterInvibility.general.invisibleArmor;

import org.bukkit.entity.LivingEntity;

/**
 * Per-server-version hook that hides or reshows an entity's equipment as other players see it.
 */
public abstract interface invisibleArmor
{
	public abstract void setArmorInvisible(LivingEntity entity);
	
	public abstract void setArmorVisible(LivingEntity entity);
}
