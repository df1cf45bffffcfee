/*
 * Hides or restores a living entity's held items and armor for onlookers.
 */
package me.LandaRex.BetterInvibility.general.invisibleArmor;

import org.bukkit.entity.LivingEntity;

public interface invisibleArmor
{
	public void setArmorInvisible(LivingEntity entity);
	
	public void setArmorVisible(LivingEntity entity);
}
