// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Item {
	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
		// Slashes in the path are kept, where Minecraft turns them into dots.
		return "item." + id.namespace() + "." + id.path();
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}
}
