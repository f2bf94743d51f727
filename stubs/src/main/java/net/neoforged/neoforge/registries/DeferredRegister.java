// Stand-in for NeoForge 21.1's DeferredRegister: entries are registered on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeferredRegister<T> {
	private static final Logger LOGGER = LoggerFactory.getLogger("Registries");
	private final Registry<T> registry;
	private final String namespace;
	private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(Registry<T> registry, String namespace) {
		this.registry = registry;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> entry) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
		// A repeated name replaces the earlier supplier here, where NeoForge throws on duplicate
		// registration.
		entries.put(id, entry);
		return () -> (I) registry.get(id);
	}

	public void register(IEventBus modBus) {
		// Each call adds one more listener, where NeoForge allows only one bus per register.
		modBus.addListener(RegisterEvent.class, event -> entries.forEach((id, entry) -> {
			Registry.register(registry, id, entry.get());
			LOGGER.info("Registered {}", id);
		}));
	}
}
