// Stand-in for Minecraft 1.21.1's start: one player, client and integrated server, played by console commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.FurnaceMenu;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.ModLoader;

public class Main {
	private static final UUID PLAYER_ID = UUID.randomUUID();
	private static boolean loaded;
	public static MinecraftServer server;
	public static ServerPlayer player;

	/**
	 * Reads commands from standard input until quit or the input ends, where the game's Main
	 * parses launch options and opens a window.
	 */
	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				if (!run(line)) break;
			} catch (Exception e) {
				System.out.println("Could not do that: " + e.getMessage());
			}
		}
		System.exit(0);
	}

	/** Loads the mods once, then starts a world. */
	public static void start() throws Exception {
		if (!loaded) {
			ModLoader.load(Dist.CLIENT);
			// The game's bootstrap loads its menus; Mixin changes their classes as they load.
			for (Class<?> menuClass : List.of(ResultSlot.class, FurnaceMenu.class)) MethodHandles.lookup().ensureInitialized(menuClass);
		}
		// Later calls skip mod loading but still make a new server and a player with no saved
		// data.
		loaded = true;
		server = new MinecraftServer();
		join(Map.of());
	}

	/** The player joins from their saved data. */
	private static void join(Map<String, Object> saved) {
		ServerLevel level = new ServerLevel(server);
		player = new ServerPlayer(level, PLAYER_ID, "Player");
		player.deserializeAttachments(saved);
		level.players.add(player);
		Minecraft client = new Minecraft();
		client.level = new ClientLevel();
		client.player = new LocalPlayer(client.level, PLAYER_ID, "Player");
		client.level.players.add(client.player);
	}

	/** Runs one command; false when the game should stop. */
	public static boolean run(String line) throws Exception {
		String[] words = line.trim().split("\\s+", 2);
		String arg = words.length > 1 ? words[1] : "";
		switch (words[0]) {
			case "pickup" -> {
				ItemEntity entity = new ItemEntity(player.level(), stack(arg));
				entity.playerTouch(player);
				System.out.println(entity.getItem().isEmpty() ? "Picked up " + arg : arg + " stays on the ground");
			}
			case "wait" -> {
				// Uses twenty ticks per second as in the game: wait 0.05 runs one tick and wait 6
				// runs 120, each tick sleeping 50 ms.
				for (long tick = Math.round(Double.parseDouble(arg) * 20); tick > 0; tick--) {
					server.runAllTasks();
					Minecraft.getInstance().tick();
					Thread.sleep(50);
				}
			}
			case "frame" -> {
				ImageIO.write(Minecraft.getInstance().frame, "png", new File(arg));
				System.out.println("Wrote " + arg);
			}
			case "craft" -> {
				ResultSlot slot = new ResultSlot(new Container(1), 0);
				slot.set(stack(arg));
				System.out.println(slot.safeTake(player).isEmpty() ? arg + " stays in the result slot" : "Took " + arg);
			}
			case "smelt" -> {
				FurnaceMenu menu = new FurnaceMenu(1, player);
				menu.getSlot(3).set(stack(arg));
				System.out.println(menu.quickMoveStack(player, 3).isEmpty() ? "The furnace did not accept " + arg : arg + " went into the furnace");
			}
			case "place" -> {
				FurnaceMenu menu = new FurnaceMenu(1, player);
				menu.setCarried(stack(arg));
				menu.clicked(0, 0, ClickType.PICKUP, player);
				System.out.println(menu.getSlot(0).getItem().isEmpty() ? "The furnace did not accept " + arg : arg + " went into the furnace");
			}
			case "rejoin" -> {
				Map<String, Object> saved = player.serializeAttachments();
				System.out.println("Saved player data: " + saved);
				join(saved);
			}
			case "quit" -> {
				return false;
			}
			default -> System.out.println("Unknown command: " + words[0] + " (pickup, wait, frame, craft, smelt, place, rejoin or quit)");
		}
		return true;
	}

	private static ItemStack stack(String id) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
		if (item == null) throw new IllegalArgumentException("no item " + id);
		return new ItemStack(item);
	}
}
