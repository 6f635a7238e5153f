// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
  /**
   * Flags are ignored, while Minecraft's setBlock also sends updates according to them.
   */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
  public long getGameTime() { return 0L; }
}
