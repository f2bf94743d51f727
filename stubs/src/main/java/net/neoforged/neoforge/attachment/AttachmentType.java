// Stand-in for NeoForge 21.1's AttachmentType: data kept on an entity, with its default and, if saved, its codec.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public record AttachmentType<T>(Supplier<T> defaultValue, Codec<T> codec) {

	public static <T> Builder<T> builder(Supplier<T> defaultValue) {
		return new Builder<>(defaultValue);
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private Codec<T> codec;

		private Builder(Supplier<T> defaultValue) {
			this.defaultValue = defaultValue;
		}

		public Builder<T> serialize(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(defaultValue, codec);
		}
	}
}
