// Stand-in for Minecraft 1.21.1's ByteBufCodecs: stream codecs for ints and collections; a size comes first.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);

	static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
		return codec -> StreamCodec.of((buffer, list) -> {
			// The size is a four-byte int here, while the game writes it as a VarInt.
			buffer.writeInt(list.size());
			list.forEach(value -> codec.encode(buffer, value));
		}, buffer -> {
			List<V> list = new ArrayList<>();
			for (int i = buffer.readInt(); i > 0; i--) list.add(codec.decode(buffer));
			return list;
		});
	}

	static <B extends ByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(IntFunction<? extends M> factory,
			StreamCodec<? super B, K> keyCodec, StreamCodec<? super B, V> valueCodec) {
		return StreamCodec.of((buffer, map) -> {
			buffer.writeInt(map.size());
			map.forEach((key, value) -> {
				keyCodec.encode(buffer, key);
				valueCodec.encode(buffer, value);
			});
		}, buffer -> {
			int size = buffer.readInt();
			M map = factory.apply(size);
			for (int i = 0; i < size; i++) map.put(keyCodec.decode(buffer), valueCodec.decode(buffer));
			return map;
		});
	}
}
