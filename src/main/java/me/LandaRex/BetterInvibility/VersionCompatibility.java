/*
 * Chooses the revision-specific armor and potion-effect implementations by matching the revision
 * string stored in Main. The choice is stored in static fields, so every instance and caller sees
 * the same pair. Main builds one instance during startup, before the other components. Any
 * revision outside the seven listed leaves the fields unchanged, broadcasts the supported list and
 * disables the plugin.
 */
package me.LandaRex.BetterInvibility;

import me.LandaRex.BetterInvibility.general.PotionEffects.PotionEffects;
import me.LandaRex.BetterInvibility.general.PotionEffects.PotionEffects_1_8;
import me.LandaRex.BetterInvibility.general.invisibleArmor.invisibleArmor;
import me.LandaRex.BetterInvibility.general.invisibleArmor.invisibleArmor_v1_10_R1;
import me.LandaRex.BetterInvibility.general.invisibleArmor.invisibleArmor_v1_11_R1;
import me.LandaRex.BetterInvibility.general.invisibleArmor.invisibleArmor_v1_12_R1;
import me.LandaRex.BetterInvibility.general.invisibleArmor.invisibleArmor_v1_13_R2;
import me.LandaRex.BetterInvibility.general.invisibleArmor.invisibleArmor_v1_14_R1;
import me.LandaRex.BetterInvibility.general.invisibleArmor.invisibleArmor_v1_8_R3;
import me.LandaRex.BetterInvibility.general.invisibleArmor.invisibleArmor_v1_9_R2;

import org.bukkit.Bukkit;

public class VersionCompatibility {
		
	private Main pl = Main.getPlugin(Main.class);
	
	/**
	 * Static, so the latest construction's choice is shared by every instance; the potion field is
	 * public and can also be read directly.
	 */
	private static invisibleArmor invisibleArmorVersion;
	public static PotionEffects potionEffectVersion;
	
	/**
	 * Matching uses exact string equality, so revisions such as v1_13_R1 or v1_9_R1 fall through
	 * to the unsupported branch. Every supported revision uses PotionEffects_1_8; only the armor
	 * class differs.
	 */
	VersionCompatibility(){
		if (pl.version.equals("v1_14_R1")) {
			VersionCompatibility.invisibleArmorVersion = new invisibleArmor_v1_14_R1();
			VersionCompatibility.potionEffectVersion = new PotionEffects_1_8();
		} else if(pl.version.equals("v1_13_R2")) {
			VersionCompatibility.invisibleArmorVersion = new invisibleArmor_v1_13_R2();
			VersionCompatibility.potionEffectVersion = new PotionEffects_1_8();
		} else if(pl.version.equals("v1_12_R1")) {
			VersionCompatibility.invisibleArmorVersion = new invisibleArmor_v1_12_R1();
			VersionCompatibility.potionEffectVersion = new PotionEffects_1_8();
		} else if(pl.version.equals("v1_11_R1")) {
			VersionCompatibility.invisibleArmorVersion = new invisibleArmor_v1_11_R1();
			VersionCompatibility.potionEffectVersion = new PotionEffects_1_8();
		} else if(pl.version.equals("v1_10_R1")) {
			VersionCompatibility.invisibleArmorVersion = new invisibleArmor_v1_10_R1();
			VersionCompatibility.potionEffectVersion = new PotionEffects_1_8();
		} else if(pl.version.equals("v1_9_R2")) {
			VersionCompatibility.invisibleArmorVersion = new invisibleArmor_v1_9_R2();
			VersionCompatibility.potionEffectVersion = new PotionEffects_1_8();
		} else if (pl.version.equals("v1_8_R3")) {
			VersionCompatibility.invisibleArmorVersion = new invisibleArmor_v1_8_R3();
			VersionCompatibility.potionEffectVersion = new PotionEffects_1_8();
		} else {
			// broadcastMessage reaches all online players as well as the console. After
			// disablePlugin, Main sees isEnabled as false and stops starting features.
			Bukkit.broadcastMessage(pl.prefix + "Better Invisibility have support only for: v1_8_R3 , v1_9_R2, v1_10_R1, v1_11_R1 v1_12_R1 , v1_13_R2 , v1_14_R1");
			Bukkit.getPluginManager().disablePlugin(pl);
		}
	}
	
	/**
	 * Gives null if no supported revision has been matched yet.
	 */
	public invisibleArmor getArmorVersion() {
		return VersionCompatibility.invisibleArmorVersion;
	}
	
	public PotionEffects getPotionVersion() {
		return VersionCompatibility.potionEffectVersion;
	}
}
