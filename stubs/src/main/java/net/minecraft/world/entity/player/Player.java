// Stand-in for Minecraft 1.21.1's Player: what the game shows them prints on the console.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	public Player(Level level, UUID uuid, String name) {
		super(level, uuid, name);
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
	}
}
