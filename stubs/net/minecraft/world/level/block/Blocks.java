// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
  public static final Block AIR = new Block(Properties.of());
  public static final Block STONE = new Block(Properties.of());
  public static final Block CHEST = new Block(Properties.of());
  public static final Block PLAYER_HEAD = new Block(Properties.of());
}
