/*
 * Decides whether a creature may target an invisible living entity by comparing the target's
 * invisibility level, the effect amplifier plus one, with a blind tier for that mob. The tier
 * starts at MobTarget.DefaultBlindTier and can be replaced by an entry under
 * MobTarget.MobsThatSeeInvisible, matched either by custom name or by entity type. entityTarget
 * cancels new target events, while cancelInvisibleTarget clears a target a creature already holds
 * and is called from the periodic invisibility task. DisabledWorlds is reread on every call.
 */
package me.LandaRex.BetterInvibility.general;

import java.util.List;

import me.LandaRex.BetterInvibility.ConfigFile;
import me.LandaRex.BetterInvibility.Main;
import me.LandaRex.BetterInvibility.general.PotionEffects.PotionEffects;

import org.bukkit.Bukkit;
import org.bukkit.entity.Creature;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.potion.PotionEffectType;

public final class TargetEvent implements Listener {
	
	private Main pl = Main.getPlugin(Main.class);
	
	private ConfigFile config = pl.config;
	
	/**
	 * Read when the listener is created, and set to 1 by the handlers when it is missing.
	 */
	private Object defaultTier = this.config.get("MobTarget.DefaultBlindTier");

	private List<String> disabledWorlds;
	
	public static PotionEffects potionEffect;
	
	public TargetEvent() {
		potionEffect = pl.versionComp.getPotionVersion();
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void entityTarget(EntityTargetEvent e) {
		if (e.getEntity() instanceof Creature) {
			if (!(e.getTarget() instanceof LivingEntity)) return;
			LivingEntity target = (LivingEntity) e.getTarget();
			// effect stays -1 when the target is not invisible. That is below every tier of 0 or
			// more, so such targets are never cancelled.
			int effect = -1, potionTier;

			this.disabledWorlds = this.config.getStringList("DisabledWorlds");
			if (this.disabledWorlds.contains(e.getEntity().getWorld().getName())) return;
			if (this.potionEffect.hasPotionEffect(target, PotionEffectType.INVISIBILITY))
				effect = this.potionEffect.getpotionEffectAmplifier(target, PotionEffectType.INVISIBILITY) + 1;
			// When the default tier is missing, it is written as 1 to the config and the field,
			// and this event returns without being cancelled.
			if (this.defaultTier == null) {
				Bukkit.getConsoleSender().sendMessage(this.pl.prefix + "§cError trying to get §eDefaultBlindTier§c in a config file!!!");
				this.config.set("MobTarget.DefaultBlindTier", 1);
				this.defaultTier = 1;
				Bukkit.getConsoleSender().sendMessage(this.pl.prefix + "§eDefaultBlindTier§c seted to 1!!!");
				potionTier = 1;
				return;
			} else {
				potionTier = (int) this.defaultTier;
				List<String> mobs = this.config.getNodeList("MobTarget.MobsThatSeeInvisible");
				if (mobs != null)
					for (String mob : mobs) {
						// Name entries such as "(Name) &cBoss" become "§cBoss" and are compared
						// with the entity name ignoring case. A name match ends the loop.
						if (mob.contains("(Name)") || mob.contains("(name)")) {
							String entityName = e.getEntity().getName();
							String mobName = mob.replace("&", "§")
									.replace("(Name) ", "")
									.replace("(name) ", "")
									.replace("(Name)", "")
									.replace("(name)", "");
							if (entityName.equalsIgnoreCase(mobName)) {
								potionTier = this.config.getInt("MobTarget.MobsThatSeeInvisible." + mob);
								break;
							}
						} else {
							// Type entries do not break the loop, so when several type entries
							// match, the last one wins unless a later name match replaces it.
							String entityType = e.getEntityType().toString();
							if (entityType.equalsIgnoreCase(mob))
								potionTier = this.config.getInt("MobTarget.MobsThatSeeInvisible." + mob);
						}
					}
			} 
			// A negative tier means the mob is never blinded
			if (potionTier < 0)
				potionTier = 99999999;
			// Example: an amplifier 0 potion gives effect 1, which meets the default tier 1 and
			// cancels the target. A mob whose entry is 2 still targets it.
			if (effect >= potionTier)
				e.setCancelled(true);
		}
	}
	
	public boolean cancelInvisibleTarget(LivingEntity e) {
		if (e instanceof Player) return false;
		this.disabledWorlds = this.config.getStringList("DisabledWorlds");
		// In a disabled world the method reports true without touching the target.
		if (this.disabledWorlds.contains(e.getWorld().getName())) return true;
		LivingEntity target = ((Creature) e).getTarget();
		int potionTier;
		if (this.defaultTier == null) {
			Bukkit.getConsoleSender().sendMessage(this.pl.prefix + "§cError trying to get §eDefaultBlindTier§c in a config file!!!");
			this.config.set("MobTarget.DefaultBlindTier", 1);
			this.defaultTier = 1;
			Bukkit.getConsoleSender().sendMessage(this.pl.prefix + "§eDefaultBlindTier§c seted to 1!!!");
			potionTier = 1;
		} else {
			potionTier = (int) this.defaultTier;
			List<String> mobs = this.config.getNodeList("MobTarget.MobsThatSeeInvisible");
			if (mobs != null)
				for (String mob : mobs) {
					// "(Name)" and "(name)" entries match the entity name, as in entityTarget.
					if (mob.contains("(Name)") || mob.contains("(name)")) {
						String entityName = e.getName();
						String mobName = mob.replace("&", "§")
								.replace("(Name) ", "")
								.replace("(name) ", "")
								.replace("(Name)", "")
								.replace("(name)", "");
						if (entityName.equalsIgnoreCase(mobName)) {
							potionTier = this.config.getInt("MobTarget.MobsThatSeeInvisible." + mob);
							break;
						}
					} else {
						String entityType = e.getType().toString();
						if (entityType.equalsIgnoreCase(mob))
							potionTier = this.config.getInt("MobTarget.MobsThatSeeInvisible." + mob);
					}
			}
		}
		// A negative tier means the mob is never blinded
		if (potionTier < 0)
			potionTier = 99999999;
		boolean hasPotion = this.potionEffect.hasPotionEffect(target, PotionEffectType.INVISIBILITY);
		int effect = this.potionEffect.getpotionEffectAmplifier(target, PotionEffectType.INVISIBILITY) + 1;
		// Both checks must hold: the target is invisible and its level reaches the tier. Only then
		// is the target cleared and true returned.
		if (hasPotion && effect >= potionTier) {
			((Creature) e).setTarget(null);
			return true;
		}
		return false;
	}
}
