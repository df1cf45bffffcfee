/*
 * Wraps one YAML file in the plugin's data folder. The constructors resolve the file, optionally
 * create it, then parse it into a FileConfiguration held in memory. The value getters and setters
 * work on that in-memory copy; each catches exceptions and falls back to a default such as null,
 * 0, false or an empty list, some also printing to the console. Edits made with set or setNode
 * reach the disk only when saveConfig writes the whole configuration back to the same file.
 */
package me.LandaRex.BetterInvibility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFile {

	
	/**
	 * Resolved once at construction; its data folder anchors the file and its prefix starts every
	 * console message.
	 */
	private Main pl = Main.getPlugin(Main.class);
	private String path;
	private File file;
	private FileConfiguration config;

	/**
	 * The third flag is passed to loadConfig as its notify argument, so it only decides whether a
	 * "loaded" message is printed.
	 */
	public ConfigFile(final String path, boolean createIfNeeds, boolean isDefault) {
		this.path = path;
		this.file = loadFile(createIfNeeds);
		this.config = loadConfig(isDefault);
	}
	
	public ConfigFile(final String path, boolean createIfNeeds) {
		this.path = path;
		this.file = loadFile(createIfNeeds);
		this.config = loadConfig(false);
	}
	
	public ConfigFile(final String path) {
		this.path = path;
		this.file = loadFile(false);
		this.config = loadConfig(false);
	}
	
	/**
	 * Only when createIfNeeds is set and the file is missing does this create anything. It first
	 * copies the jar resource of the same path without overwriting; if that throws, it creates an
	 * empty file instead. The parent directories are made beforehand so either route works for
	 * nested paths.
	 */
	public File loadFile(boolean createIfNeeds) {
		
		this.file = new File(pl.getDataFolder(), path);
		
		if (createIfNeeds && !this.file.exists()) {
			this.file = new File(pl.getDataFolder(), path);
            this.file.getParentFile().mkdirs();
            try {
            	pl.saveResource(path, false);
			} catch (Exception e) {
				try {
					this.file.createNewFile();
					Bukkit.getConsoleSender().sendMessage(pl.prefix + "§7- New file: \"§b" + path + "\u00A77\" successful created!!");
				} catch (IOException e1) {
					Bukkit.getConsoleSender().sendMessage(pl.prefix + "§c- Error trying to CREATE: §e" + path + "§c!!!");
				}		
			}
		}	
		return this.file;
    }
	
	/**
	 * Replaces the previous in-memory configuration, so unsaved changes made through set are
	 * discarded. On failure the error is printed and whatever loadConfiguration produced is still
	 * returned.
	 */
	public FileConfiguration loadConfig(boolean notify) {
		
		this.config = YamlConfiguration.loadConfiguration(this.file);		
		try {
			this.config.load(this.file);
			if (notify == true) {
				Bukkit.getConsoleSender().sendMessage(pl.prefix + "§7- File \"§b" + path + "\u00A77\" loaded!");
			}
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage(pl.prefix + "§c- Error trying to LOAD: \"§e" + path + "\u00A7c\"!!!");
		}		
		return this.config;
	}
	
	public String getPath() {
		return this.path;
	}
	
	public File getFile() {
		return this.file;
	}
	
	public boolean exists() {
		return this.file.exists();
	}
	
	/**
	 * A missing path gives null from the library. Only an exception swaps in a prefixed error
	 * text, which the caller then receives as if it were the value.
	 */
	public String getString(String path) {
		String value = "";
        try {
        	value = this.config.getString(path);
        } catch (Exception e) {
        	value = pl.prefix + "§cError trying to get §e" + path + "§c in a config file!!!";
        }	
		return value;
	}
	
	/**
	 * Missing or non-numeric values give the library default of 0, and 0 is also returned after an
	 * exception.
	 */
	public int getInt(String path) {
		int value = 0;
        try {
        	value = this.config.getInt(path);
        } catch (Exception e) {
        	Bukkit.getConsoleSender().sendMessage(pl.prefix + "§cError trying to get §e" + path + "§c in a config file!!!");
        }	
		return value;
	}
	
	public double getDouble(String path) {
		double value = 0;
        try {
        	value = this.config.getDouble(path);
        } catch (Exception e) {
        	Bukkit.getConsoleSender().sendMessage(pl.prefix + "§cError trying to get §e" + path + "§c in a config file!!!");
        }	
		return value;
	}
	
	public boolean getBoolean(String path) {
		boolean value = false;
        try {
        	value = this.config.getBoolean(path);
        } catch (Exception e) {
        	Bukkit.getConsoleSender().sendMessage(pl.prefix + "§cError trying to get §e" + path + "§c in a config file!!!");
        }	
		return value;
	}
	
	public Object get(String path) {
		Object value = null;
        try {
        	value = this.config.get(path);
        } catch (Exception e) {}	
		return value;
	}
	
	public Object get(String path, boolean notify) {
		Object value = null;
        try {
        	value = this.config.get(path);
        } catch (Exception e) {
        	if (notify) Bukkit.getConsoleSender().sendMessage(pl.prefix + "§cError trying to get §e" + path + "§c in a config file!!!");
        } 
		return value;
	}
	
	/**
	 * Collects only the direct child keys. Example: for a: {b: 1, c: {d: 2}}, getNodeList("a")
	 * gives [b, c]. If path is not a section, getConfigurationSection gives null and the caught
	 * exception leaves the list empty.
	 */
	public ArrayList<String> getNodeList(String path) {	
		ArrayList<String> value = new ArrayList<String>();
        try {
        for (String key : this.config.getConfigurationSection(path).getKeys(false)) value.add(key);
        	return value;
        } catch (Exception e) {}
		return value;
	}
	
	public ArrayList<String> getNodeList(String path, boolean notify) {	
		ArrayList<String> value = new ArrayList<String>();
        try {
        	for (String key : this.config.getConfigurationSection(path).getKeys(false)) {
        		value.add(key);
        	}
        	return value;       	
        } catch (Exception e) {
        	if (notify) Bukkit.getConsoleSender().sendMessage(pl.prefix + "§cError trying to get §e" + path + "§c in a config file!!!");
        }
		return value;
	}
	
	/**
	 * Returns the section's direct child key set, or null when path is not a section; both
	 * branches overwrite the initial empty list.
	 */
	public Object getNode(String path) {	
		 Object value = new ArrayList<String>();
		 try {
			 value = this.config.getConfigurationSection(path).getKeys(false);
	     } catch (Exception e) {
	    	 value = null;
	     }
		 return value;
	}
	
	/**
	 * Each element is turned into a String with toString. A missing path gives an empty list.
	 */
	public List<String> getStringList(String path) {	
		 List<String> value = new ArrayList<String>();
		 try {
			List<?> configList = this.config.getList(path);
			for(Object item : configList) {
				value.add(item.toString());
			}
			return value;
		 } catch (Exception e) {
			 value = new ArrayList<String>();
		 }
		 return value;
	}
	
	public Object getNode(String path, Boolean notify) {	
		 Object value = new ArrayList<String>();
		 try {
			 value = this.config.getConfigurationSection(path).getKeys(false);
        } catch (Exception e) {
        	if (notify) Bukkit.getConsoleSender().sendMessage(pl.prefix + "§cError trying to get §e" + path + "§c in a config file!!!");
        	value = null;
        }
		 return value;
	}
	
	/**
	 * Writes under node inside the existing section at path. If that section is absent, nothing is
	 * written and an error is printed.
	 */
	public void setNode(String path, String node, Object value) {	
		 try {
        	this.config.getConfigurationSection(path).set(node, value);
        } catch (Exception e) {
        	Bukkit.getConsoleSender().sendMessage(pl.prefix + "§cError trying to get §e" + path + "§c in a config file!!!");
        }
	}
	
	public void set(String path, Object obj) {
		 try {
	        	this.config.set(path, obj);
	        } catch (Exception e) {
	        	Bukkit.getConsoleSender().sendMessage(pl.prefix + "§cError trying to get §e" + path + "§c in a config file!!!");
            }
	}
	
	/**
	 * Overwrites the file with the in-memory configuration, so edits made to the file since
	 * loadConfig are lost.
	 */
	public void saveConfig(boolean notify) {
        try {
        	this.config.save(this.file);
        	if (notify) Bukkit.getConsoleSender().sendMessage(pl.prefix + "§7- File \"§b" + this.path + "\u00A77\" saved!");
        } catch (Exception e) {
        	Bukkit.getConsoleSender().sendMessage(pl.prefix + "§c- Error trying to SAVE: \"§e" + this.path + "§c\"!!!");
        }
	}
	
	public void saveConfig() {
        try {
        	this.config.save(this.file);
        } catch (Exception e) {
        	Bukkit.getConsoleSender().sendMessage(pl.prefix + "§c- Error trying to SAVE: \"§e" + this.path + "§c\"!!!");
        }
	}
}
