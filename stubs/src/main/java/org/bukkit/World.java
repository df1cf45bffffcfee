// Stand-in (stubs/) for a Minecraft world: the players and mobs in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final List<LivingEntity> entities = new ArrayList<LivingEntity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<LivingEntity> getLivingEntities() {
		return new ArrayList<LivingEntity>(entities);
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (LivingEntity entity : entities) {
			if (entity instanceof Player) players.add((Player) entity);
		}
		return players;
	}

	/** Host: a player joins, of its server's revision. */
	public Player addPlayer(String name) {
		Player player = Bukkit.getServer().newPlayer(name, this);
		entities.add(player);
		return player;
	}

	/** Host: spawns a monster; a null custom name leaves it named by its type. */
	public Monster spawn(EntityType type, String customName) {
		Monster monster = new Monster(type, customName == null ? type.name() : customName, this);
		entities.add(monster);
		return monster;
	}
}
