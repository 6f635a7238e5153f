// Minecraft 1.21.1 stand-in.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
