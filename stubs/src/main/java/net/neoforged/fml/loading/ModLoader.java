// Stand-in for NeoForge 21.1's mod loader (FML).
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.LoggerFactory;

public class ModLoader {
	public static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	private static final List<String> ANNOTATIONS = List.of(Type.getDescriptor(Mod.class), Type.getDescriptor(EventBusSubscriber.class));

	/** Constructs each mod with its bus, registers its subscribers on theirs and fires the registration events. */
	public static void load(Dist dist) throws Exception {
		for (URL toml : Collections.list(ClassLoader.getSystemResources(MODS_TOML))) {
			String modId = values(toml, "mods", "modId").get(0);
			IEventBus modBus = BusBuilder.builder().build();
			List<Class<?>> annotated = new ArrayList<>();
			try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					ClassNode node = new ClassNode();
					new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
					if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> ANNOTATIONS.contains(a.desc)))
						annotated.add(Class.forName(Type.getObjectType(node.name).getClassName()));
				}
			}
			for (Class<?> type : annotated) {
				if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
					type.getConstructor(IEventBus.class).newInstance(modBus);
			}
			for (Class<?> type : annotated) {
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				// An empty modid never matches here, so such a subscriber is skipped, where
				// NeoForge registers it for the mod whose file holds it.
				if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist))
					(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			}
			LoggerFactory.getLogger("ModLoader").info("Loaded mod {} ({})", modId, values(toml, "mods", "displayName").get(0));
			// One RegisterEvent covers every registry here, where NeoForge fires one per registry.
			modBus.post(new RegisterEvent());
			modBus.post(new RegisterPayloadHandlersEvent());
		}
	}

	/** The value of key in each [[table]] of a mods.toml. */
	public static List<String> values(URL toml, String table, String key) throws IOException {
		try (InputStream in = toml.openStream()) {
			return Pattern.compile("\\[\\[" + table + "]][^\\[]*?\\b" + key + "\\s*=\\s*\"([^\"]*)\"")
					.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8)).results().map(match -> match.group(1)).toList();
		}
	}
}
