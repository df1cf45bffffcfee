/*
 * Runs a repeating check over every living entity in each enabled world. It hides the armor of
 * invisible players and creatures, restores it when invisibility ends, strips invisibility
 * particles when configured, and passes monsters targeting an invisible entity to the TargetEvent
 * listener. loadInvisible must run first: it reads the config, fetches the armor and potion
 * helpers from versionComp, and starts one task per world not in DisabledWorlds. All tasks share
 * taskEnabled and entityList, so disableInvisibleTask stops every one of them at its next run.
 */
package me.LandaRex.BetterInvibility.general;

import java.util.ArrayList;
import java.util.List;

import me.LandaRex.BetterInvibility.ConfigFile;
import me.LandaRex.BetterInvibility.Main;
import me.LandaRex.BetterInvibility.general.PotionEffects.PotionEffects;
import me.LandaRex.BetterInvibility.general.invisibleArmor.invisibleArmor;

import org.bukkit.World;
import org.bukkit.entity.Creature;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class InvisiblityFunctions {

	private Main pl = Main.getPlugin(Main.class);
	
	private ConfigFile config = pl.config;

	private static invisibleArmor invisibleArmor;
	
	public static PotionEffects potionEffect;
	
	private String particles;
	
	private boolean taskEnabled;

	private int taskTime;
	
	private boolean hideArmorForMobs;
	
	private boolean hideArmorForPlayers;
	
	private List<String> disabledWorlds;
	
	/**
	 * Entities whose armor this class hid, so their armor can be made visible again once their
	 * invisibility is gone.
	 */
	private List<LivingEntity> entityList;
	
	public void loadInvisible() {
		particles = config.getString("HideParticles");
		taskTime = config.getInt("CheckInvisiblesTime");
		hideArmorForPlayers = config.getBoolean("HideArmor.ForPlayers");
		hideArmorForMobs = config.getBoolean("HideArmor.ForMobs");
		entityList = new ArrayList<LivingEntity>();
		invisibleArmor = pl.versionComp.getArmorVersion();
		potionEffect = pl.versionComp.getPotionVersion();
		disabledWorlds = config.getStringList("DisabledWorlds");
		for (World world : pl.getServer().getWorlds()) {
			if (!disabledWorlds.contains(world.getName())) {
				invisibleTask(world);
			}
		}
	}
	
	private void invisibleTask(World world) {
		taskEnabled = true;
		new BukkitRunnable() {
			@Override
			public void run() {
				if (!taskEnabled) {
					cancel();
					return;
				}
				// Entities that died or left keep no place in the list.
				entityList.removeIf(entity -> !entity.isValid());
				for (LivingEntity e : world.getLivingEntities()) {
					if (e instanceof Monster) {
						LivingEntity target = ((Monster) e).getTarget();
						if (target != null) {
							if (target.hasPotionEffect(PotionEffectType.INVISIBILITY))
								pl.targetEvent.cancelInvisibleTarget(e); 
						}
					}
   					// Runs before the invisibility branch, so an entity that lost the effect gets
   					// its armor back and leaves the list in the same pass.
   					if (entityList.contains(e) && !e.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
						invisibleArmor.setArmorVisible(e);
						entityList.remove(e);
					}
					if (e.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
						if (e instanceof Player) {
		    				if (hideArmorForPlayers) {
		    					invisibleArmor.setArmorInvisible(e);
		    					if (!entityList.contains(e))
		    						entityList.add(e);		
		    				}
		    				// With force false, particles are stripped only under HideParticles
		    				// "true", not under "vanilla".
		    				checkParticles(e, false);
						}
						if (e instanceof Creature) {
		    				if (hideArmorForMobs) {
		    					invisibleArmor.setArmorInvisible(e);
		    					if (!entityList.contains(e))
		    						entityList.add(e);
		    				}
		    				checkParticles(e, false);
						}
					}
				}
			}
		}.runTaskTimer(pl, 0L, (taskTime * 20));
	}
	
	public void disableInvisibleTask() {
		this.taskEnabled = false;
	}
	
	@SuppressWarnings("deprecation")
	public void checkParticles(LivingEntity e, boolean force) {
		if (!potionEffect.hasPotionEffectParticles(e, PotionEffectType.INVISIBILITY)) return;
		if (this.particles.equalsIgnoreCase("true")) {
			removeParticles(e);
		} else 
			if (this.particles.equalsIgnoreCase("vanilla") && force) {
				removeParticles(e);
			}
	}
	
	@SuppressWarnings("deprecation")
	public void removeParticles(LivingEntity e) {
		int duration = potionEffect.getpotionEffectDuration(e, PotionEffectType.INVISIBILITY);
		int amplifier = potionEffect.getpotionEffectAmplifier(e, PotionEffectType.INVISIBILITY);
		// Duration and amplifier are read before removal because the effect is gone afterwards.
		// Re-adding it with the particles flag false keeps the remaining time and level without
		// visible particles.
		e.removePotionEffect(PotionEffectType.INVISIBILITY);
		e.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, duration, amplifier, true, false));
	}
}
