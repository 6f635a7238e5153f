/*
 * Extends the chest block entity with an optional owner profile. The owner is written to and read
 * from the block's NBT alongside the chest data. The same saved tag also serves as the client
 * update tag, so the client copy gets the owner through getUpdatePacket and getUpdateTag. The
 * renderer can then read getOwner and getFacing there.
 */
package net.ralderen.resptoken.block.blockentity;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ralderen.resptoken.RespawnToken;

public class DeathChestBlockEntity extends ChestBlockEntity {
  private ResolvableProfile owner; // The dead player, whose head is shown above the chest

  public DeathChestBlockEntity(BlockPos pos, BlockState state) {
    super(RespawnToken.DEATH_CHEST_BLOCK_ENTITY.get(), pos, state);
  }

  public ResolvableProfile getOwner() {
    // Null when no owner UUID was loaded.
    return owner;
  }

  public Direction getFacing() {
    return getBlockState().getValue(ChestBlock.FACING);
  }

  // Owner is stored as its UUID and name
  @Override
  protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    super.saveAdditional(tag, registries);
    // With no owner nothing is written, so a later load finds no UUID and sets owner back to null.
    if (owner != null) {
      tag.putUUID("OwnerUUID", owner.gameProfile().getId());
      tag.putString("OwnerName", owner.gameProfile().getName());
    }
  }

  @Override
  protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    super.loadAdditional(tag, registries);
    // Only the UUID decides whether there is an owner. Each load replaces the field, so a tag
    // without OwnerUUID clears an earlier owner.
    owner = tag.hasUUID("OwnerUUID") ? new ResolvableProfile(new GameProfile(tag.getUUID("OwnerUUID"), tag.getString("OwnerName"))) : null;
  }

  // Send the owner to the client, where the renderer needs it
  @Override
  public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
    return saveWithoutMetadata(registries);
  }

  @Override
  public Packet<ClientGamePacketListener> getUpdatePacket() {
    return ClientboundBlockEntityDataPacket.create(this);
  }
}
