// Stand-in for Minecraft 1.21.1's Level: its players, its recipes and the server that runs it.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;

public class Level {
	public final List<Player> players = new CopyOnWriteArrayList<>();
	/**
	 * Each Level has its own manager, where a Minecraft server level returns the server's single
	 * shared one.
	 */
	private final RecipeManager recipeManager = new RecipeManager();
	private final HolderLookup.Provider registries = new HolderLookup.Provider() {};
	private final MinecraftServer server;

	protected Level(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public HolderLookup.Provider registryAccess() {
		return registries;
	}

	public Player getPlayerByUUID(UUID uuid) {
		return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null);
	}
}
