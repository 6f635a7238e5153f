/*
 * Makes a block that copies every property of the vanilla chest and creates DeathChestBlockEntity
 * instances.
 */
package net.ralderen.resptoken.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.ralderen.resptoken.RespawnToken;
import net.ralderen.resptoken.block.blockentity.DeathChestBlockEntity;

// A chest that holds a dead player's items
public class DeathChestBlock extends ChestBlock {
  public DeathChestBlock() {
    // The block entity type is passed as a method reference because its holder is not yet filled
    // when this block is constructed.
    super(BlockBehaviour.Properties.ofFullCopy(Blocks.CHEST), RespawnToken.DEATH_CHEST_BLOCK_ENTITY::get);
  }

  @Override
  public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
    return new DeathChestBlockEntity(pos, state);
  }
}
