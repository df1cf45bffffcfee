/*
 * Intercepts players drinking invisibility potions and applies the effect itself instead of
 * letting the game apply it. A drink is handled only when the item is a potion, the world is not
 * in DisabledWorlds and HideParticles is "true" or "vanilla". In that case an invisibility potion
 * is recognised by its item meta text or its legacy data value. The consume event is then
 * cancelled, the hand gets an empty bottle, and an invisibility effect is added directly.
 * HideParticles is read once when the listener is built, while DisabledWorlds is reread on every
 * drink.
 */
package me.LandaRex.BetterInvibility.general;

import java.util.List;

import me.LandaRex.BetterInvibility.ConfigFile;
import me.LandaRex.BetterInvibility.Main;
import me.LandaRex.BetterInvibility.general.PotionEffects.PotionEffects;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class InvisiblePotion implements Listener {
	
	private Main pl = Main.getPlugin(Main.class);
	
	private ConfigFile config = pl.config;

	private List<String> disabledWorlds;
	
	private String particles;
	
	public static PotionEffects potionEffect;
	
	public InvisiblePotion() {
		particles = config.getString("HideParticles");
		potionEffect = pl.versionComp.getPotionVersion();
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void drinkPotion(PlayerItemConsumeEvent e) {
		if (!e.getItem().getType().equals(Material.POTION)) return;
		
		disabledWorlds = config.getStringList("DisabledWorlds");
		if (disabledWorlds.contains(e.getPlayer().getWorld().getName())) return;
		
		// Any other HideParticles value leaves the drink to vanilla handling.
		if (!particles.equalsIgnoreCase("true") && !particles.equalsIgnoreCase("vanilla")) return;
		
		String metaText = e.getItem().getItemMeta().toString();
		// 8238 and 8270 are the legacy data values of the normal and long invisibility potions
		if ((metaText.contains("minecraft:invisibility") 
				|| metaText.contains("minecraft:long_invisibility"))
				|| (e.getItem().getDurability() == 8238
				|| e.getItem().getDurability() == 8270)) {
			e.setCancelled(true);
			// A cancelled drink keeps the potion, so the hand it was drunk from gets the empty
			// bottle that drinking leaves.
			if (e.getItem().equals(e.getPlayer().getItemInHand()))
				e.getPlayer().setItemInHand(new ItemStack(Material.GLASS_BOTTLE));
			else
				e.getPlayer().getInventory().setItemInOffHand(new ItemStack(Material.GLASS_BOTTLE));
	        // Normal potions give 3600 ticks (3 minutes at 20 ticks per second) and long ones give
	        // 9600 ticks (8 minutes). Both use amplifier 0, with the ambient and particles flags
	        // set.
	        if (metaText.contains("minecraft:invisibility")
	        		|| e.getItem().getDurability() == 8238) {
				e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 3600, 0, true, true));
	        } else {
	        	e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9600, 0, true, true));
	        }
		}
	}
}
