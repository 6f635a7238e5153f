// Minecraft 1.21.1 stand-in: the overworld's data is saved to the given map.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
  private final ServerLevel overworld;
  public MinecraftServer(Map<String, CompoundTag> savedData) { overworld = new ServerLevel(new DimensionDataStorage(savedData)); }
  public ServerLevel overworld() { return overworld; }
}
