// Stand-in for DataFixerUpper's RecordCodecBuilder: a map codec for an object, built from codecs of its fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static final class Instance<O> {
		/**
		 * Only two-field groups exist here, while DFU's Instance.group takes up to sixteen fields.
		 */
		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
			return (instance, factory) -> new MapCodec<>() {
				public void encode(O value, Map<String, Object> data) {
					first.field.encode(first.getter.apply(value), data);
					second.field.encode(second.getter.apply(value), data);
				}

				public O decode(Map<?, ?> data) {
					return factory.apply(first.field.decode(data), second.field.decode(data));
				}
			};
		}
	}

	public interface P2<O, F1, F2> {
		MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory);
	}
}
