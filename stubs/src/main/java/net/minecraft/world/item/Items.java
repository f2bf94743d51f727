// Stand-in for Minecraft 1.21.1's Items: a handful of the game's items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air", new Item());
	public static final Item PIG_SPAWN_EGG = register("pig_spawn_egg", new SpawnEggItem());
	/**
	 * Block items such as dirt, stone and glass are plain Items here, not the game's BlockItems.
	 */
	public static final Item DIRT = register("dirt", new Item());
	public static final Item COBBLESTONE = register("cobblestone", new Item());
	public static final Item STONE = register("stone", new Item());
	public static final Item SAND = register("sand", new Item());
	public static final Item GLASS = register("glass", new Item());
	public static final Item RAW_IRON = register("raw_iron", new Item());
	public static final Item IRON_INGOT = register("iron_ingot", new Item());
	public static final Item OAK_PLANKS = register("oak_planks", new Item());
	public static final Item STICK = register("stick", new Item());
	public static final Item CRAFTING_TABLE = register("crafting_table", new Item());

	private static Item register(String name, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse(name), item);
	}
}
