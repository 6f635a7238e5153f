// Minecraft 1.21.1 stand-in: draws a line.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ChestRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
  public ChestRenderer(BlockEntityRendererProvider.Context context) {}
  @Override
  public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
    // Records text instead of drawing Minecraft's chest model, and ignores light and partialTick.
    bufferSource.drawn.add("chest facing=" + blockEntity.getBlockState().getValue(ChestBlock.FACING)
      + " at " + Arrays.toString(poseStack.translation()));
  }
}
