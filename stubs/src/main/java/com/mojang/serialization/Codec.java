// Stand-in for DataFixerUpper's Codec: encodes a value to plain Java maps, lists and strings, and back.
package com.mojang.serialization;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
	Object encode(A value);

	/**
	 * Bad data throws here, where DFU's Codec gives an error DataResult instead.
	 */
	A decode(Object data);

	static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
		return new Codec<>() {
			public Object encode(A value) { return encoder.apply(value); }
			public A decode(Object data) { return decoder.apply(data); }
		};
	}

	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
		return of(map -> {
			Map<Object, Object> data = new LinkedHashMap<>();
			map.forEach((key, value) -> data.put(keyCodec.encode(key), elementCodec.encode(value)));
			return data;
		}, data -> {
			Map<K, V> map = new HashMap<>();
			((Map<?, ?>) data).forEach((key, value) -> map.put(keyCodec.decode(key), elementCodec.decode(value)));
			return map;
		});
	}

	static <E> Codec<List<E>> list(Codec<E> elementCodec) {
		return of(list -> list.stream().map(elementCodec::encode).toList(), data -> ((List<?>) data).stream().map(elementCodec::decode).toList());
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>() {
			public void encode(A value, Map<String, Object> data) { data.put(name, Codec.this.encode(value)); }
			// A missing field decodes null here, where DFU's fieldOf reports an error result.
			public A decode(Map<?, ?> data) { return Codec.this.decode(data.get(name)); }
		};
	}
}
