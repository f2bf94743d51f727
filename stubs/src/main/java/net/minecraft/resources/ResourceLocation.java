// Stand-in for Minecraft 1.21.1's ResourceLocation: a namespaced id, with its save and network codecs.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.network.codec.StreamCodec;

public record ResourceLocation(String namespace, String path) {
	public static final Codec<ResourceLocation> CODEC = Codec.of(ResourceLocation::toString, id -> parse((String) id));
	public static final StreamCodec<ByteBuf, ResourceLocation> STREAM_CODEC = StreamCodec.of((buf, id) -> {
		byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
		buf.writeInt(bytes.length).writeBytes(bytes);
	}, buf -> parse(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString()));

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	/**
	 * Accepts any characters here, while the game's parse throws on characters an id may not
	 * contain.
	 */
	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
