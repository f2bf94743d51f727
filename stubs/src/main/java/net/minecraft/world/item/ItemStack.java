// Stand-in for Minecraft 1.21.1's ItemStack: a stack of one item.
package net.minecraft.world.item;

public record ItemStack(Item item) {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR);

	public Item getItem() {
		return item;
	}

	public boolean isEmpty() {
		return item == Items.AIR;
	}

	public String getDescriptionId() {
		return item.getDescriptionId();
	}
}
