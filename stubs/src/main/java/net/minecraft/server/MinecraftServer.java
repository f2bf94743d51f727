// Stand-in for Minecraft 1.21.1's MinecraftServer.
package net.minecraft.server;

import net.minecraft.util.thread.BlockableEventLoop;

public class MinecraftServer extends BlockableEventLoop {
}
