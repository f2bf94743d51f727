// Stand-in for Minecraft 1.21.1's HolderLookup: the ids of a registry's entries.
package net.minecraft.core;

import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
	Stream<ResourceKey<T>> listElementIds();

	interface Provider {
	}
}
