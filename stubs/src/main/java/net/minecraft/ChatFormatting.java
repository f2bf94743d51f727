// Stand-in for Minecraft 1.21.1's ChatFormatting: the styles the mod uses (the console shows none).
package net.minecraft;

public enum ChatFormatting {
	ITALIC, GRAY
}
