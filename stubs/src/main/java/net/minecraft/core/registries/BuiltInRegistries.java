// Stand-in for Minecraft 1.21.1's BuiltInRegistries: the item registry.
package net.minecraft.core.registries;

import java.util.Objects;
import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>();

	static {
		// Registers the game's items, as the game's bootstrap does.
		Objects.toString(Items.AIR);
	}
}
