// Stand-in for Minecraft 1.21.1's Registry: values by id and ids by value, in registration order.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class Registry<T> {
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new HashMap<>();

	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.byId.put(id, value);
		registry.byValue.put(value, id);
		return value;
	}

	public ResourceLocation getKey(T value) {
		return byValue.get(value);
	}

	/**
	 * An unknown id gives null here, while the game's item registry, a defaulted one, gives air.
	 */
	public T get(ResourceLocation id) {
		return byId.get(id);
	}

	public Stream<T> stream() {
		return byId.values().stream();
	}

	public Optional<Holder.Reference<T>> getRandom(RandomSource random) {
		List<ResourceLocation> ids = List.copyOf(byId.keySet());
		if (ids.isEmpty()) return Optional.empty();
		ResourceLocation id = ids.get(random.nextInt(ids.size()));
		return Optional.of(new Holder.Reference<>(new ResourceKey<>(id), byId.get(id)));
	}

	public HolderLookup<T> asLookup() {
		return () -> byId.keySet().stream().map(ResourceKey::new);
	}
}
