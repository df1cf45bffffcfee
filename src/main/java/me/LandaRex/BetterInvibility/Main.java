/*
 * Plugin entry point. On enable it logs its version, derives the server revision and loads
 * config.yml. It then either starts the features or disables itself when the enabled flag is
 * false. Starting builds the version adapters first, then the target listener and invisibility
 * functions, and registers the listeners; public fields hold these shared objects.
 */
package me.LandaRex.BetterInvibility;

import me.LandaRex.BetterInvibility.general.InvisiblePotion;
import me.LandaRex.BetterInvibility.general.InvisiblityFunctions;
import me.LandaRex.BetterInvibility.general.TargetEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public String prefix = "§9[§bBetterInvisibility§9]§r ";
	public ConfigFile config;
	public TargetEvent targetEvent;
	public String version;
	public VersionCompatibility versionComp;
	public InvisiblityFunctions invisibilityFunction;
	
	@Override
	public void onEnable() {	
		Bukkit.getConsoleSender().sendMessage(this.prefix + "§7Plugin Version §b" + this.getDescription().getVersion());
		// Takes the fourth package segment of the server class: org.bukkit.craftbukkit.v1_14_R1
		// splits into four parts, and index 3 gives v1_14_R1, which VersionCompatibility matches
		// exactly.
		this.version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
						
		// Must run before the enabled check, which reads this config.
		this.loadFiles();
		
		if (this.config.getBoolean("enabled")) {
			this.enablePlugin();
			Bukkit.getConsoleSender().sendMessage(this.prefix + "- Server running version §e" + this.version);
		} else {
			Bukkit.getConsoleSender().sendMessage(this.prefix + "§cThe plugin isn't enable in config file. Disabling the plugin...");
			Bukkit.getPluginManager().disablePlugin(this);
		}
	}
	
	private void enablePlugin() {
		this.versionComp = new VersionCompatibility();
		// An unsupported revision has disabled the plugin, and it has no handlers to start.
		if (!this.isEnabled()) return;
		this.targetEvent = new TargetEvent();
		this.invisibilityFunction = new InvisiblityFunctions();
		this.invisibilityFunction.loadInvisible();
		this.registerListeners();
	}
	
	private void registerListeners() {
		this.getServer().getPluginManager().registerEvents(this.targetEvent, this);
		// The particle-hiding listener is added only for the values vanilla or true, in any letter
		// case.
		if (this.config.getString("HideParticles").equalsIgnoreCase("vanilla") || this.config.getString("HideParticles").equalsIgnoreCase("true")) {
			this.getServer().getPluginManager().registerEvents(new InvisiblePotion(), this);
		}
		
	}
	
	private void loadFiles() {
		// Copied from the bundled config.yml when missing, with a loaded message printed.
		this.config = new ConfigFile("config.yml", true, true);
	}

}
