// Minecraft 1.21.1 stand-in: draws a line.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;

public class SkullBlockRenderer implements BlockEntityRenderer<SkullBlockEntity> {
  public SkullBlockRenderer(BlockEntityRendererProvider.Context context) {}
  @Override
  public void render(SkullBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
    // Records text rather than a model. A null owner throws here, while Minecraft draws a default
    // skin.
    bufferSource.drawn.add("head owner=" + blockEntity.getOwnerProfile().gameProfile().getName()
      + " rotation=" + blockEntity.getBlockState().getValue(SkullBlock.ROTATION)
      + " at " + Arrays.toString(poseStack.translation()) + " alpha=" + RenderSystem.getShaderColor()[3]);
  }
}
