// Stand-in for Minecraft 1.21.1's Entity, with NeoForge's data attachments on it.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Entity {
	private final Level level;
	private final UUID uuid;
	private final String name;
	private final Map<AttachmentType<?>, Object> attachments = new ConcurrentHashMap<>();

	public Entity(Level level, UUID uuid, String name) {
		this.level = level;
		this.uuid = uuid;
		this.name = name;
	}

	public Level level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Component getName() {
		return Component.literal(name);
	}

	/** The type's default is made on first use. */
	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> type.defaultValue().get());
	}

	public <T> void setData(AttachmentType<T> type, T data) {
		attachments.put(type, data);
	}

	public <T> void setData(Supplier<AttachmentType<T>> type, T data) {
		setData(type.get(), data);
	}

	/** Attachments with a codec, by type id, as saved with the entity. */
	public Map<String, Object> serializeAttachments() {
		// Attachments are saved into a plain map here, not into NeoForge's CompoundTag.
		Map<String, Object> saved = new LinkedHashMap<>();
		attachments.forEach((type, data) -> {
			if (type.codec() != null) saved.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), encode(type, data));
		});
		return saved;
	}

	public void deserializeAttachments(Map<String, Object> saved) {
		saved.forEach((id, data) -> {
			AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(id));
			// An id with no registered type gives null here and then fails on its codec, whereas
			// NeoForge logs the unknown id and skips it.
			attachments.put(type, type.codec().decode(data));
		});
	}

	@SuppressWarnings("unchecked")
	private static <T> Object encode(AttachmentType<T> type, Object data) {
		return type.codec().encode((T) data);
	}
}
