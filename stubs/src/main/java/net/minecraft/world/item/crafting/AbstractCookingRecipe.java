// Stand-in for Minecraft 1.21.1's AbstractCookingRecipe (as SmeltingRecipe).
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The ingredient is one Item, matched by identity, where Minecraft's Ingredient can accept several
 * items.
 */
public record AbstractCookingRecipe(RecipeType<?> type, Item ingredient, ItemStack result) {
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return result;
	}
}
