// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
  public static final int UPDATE_ALL = 3;
  /**
   * Properties are discarded, while Minecraft's Block keeps them.
   */
  public Block(BlockBehaviour.Properties properties) {}
  public final BlockState defaultBlockState() { return new BlockState(this, Map.of()); }
}
