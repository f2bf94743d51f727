// Stand-in for DataFixerUpper's MapCodec: reads and writes some fields of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
	public abstract void encode(A value, Map<String, Object> data);

	/**
	 * Gives the value itself, where DFU's MapCodec gives a DataResult.
	 */
	public abstract A decode(Map<?, ?> data);

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}

	public Codec<A> codec() {
		return Codec.of(value -> {
			Map<String, Object> data = new LinkedHashMap<>();
			encode(value, data);
			return data;
		}, data -> decode((Map<?, ?>) data));
	}
}
