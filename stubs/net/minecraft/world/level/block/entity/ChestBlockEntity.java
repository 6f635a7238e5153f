// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no inventory, unlike Minecraft's.
 */
public class ChestBlockEntity extends BlockEntity {
  protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) { super(type, pos, blockState); }
}
