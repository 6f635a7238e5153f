// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
  public static final Property<Direction> FACING = new Property<>();
  private final Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType;
  public ChestBlock(Properties properties, Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType) { super(properties); this.blockEntityType = blockEntityType; }
  /**
   * Creates through the supplied type, while Minecraft's ChestBlock always makes a plain
   * ChestBlockEntity.
   */
  public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return blockEntityType.get().create(pos, state); }
}
