// Stand-in for Minecraft 1.21.1's MutableComponent: text that more text is appended to.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final StringBuilder text;

	MutableComponent(String text) {
		this.text = new StringBuilder(text);
	}

	public MutableComponent append(String more) {
		text.append(more);
		return this;
	}

	public MutableComponent append(Component more) {
		return append(more.getString());
	}

	public MutableComponent withStyle(ChatFormatting... formats) {
		return this;
	}

	@Override
	public String getString() {
		return text.toString();
	}
}
