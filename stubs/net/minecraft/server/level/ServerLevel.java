// Minecraft 1.21.1 stand-in.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
  private final DimensionDataStorage dataStorage;
  public ServerLevel(DimensionDataStorage dataStorage) { this.dataStorage = dataStorage; }
  public DimensionDataStorage getDataStorage() { return dataStorage; }
}
