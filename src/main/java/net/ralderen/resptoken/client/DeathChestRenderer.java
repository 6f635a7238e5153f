package net.ralderen.resptoken.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.ralderen.resptoken.block.blockentity.DeathChestBlockEntity;

/**
 * Draws the vanilla chest model, then a translucent, bobbing head of the chest's owner above it.
 */
public class DeathChestRenderer implements BlockEntityRenderer<DeathChestBlockEntity> {

  private final ChestRenderer<DeathChestBlockEntity> chestRenderer;
  private final BlockEntityRenderDispatcher dispatcher;

  // Vanilla chest handler
  public DeathChestRenderer(BlockEntityRendererProvider.Context context) {
    chestRenderer = new ChestRenderer<>(context);
    dispatcher = context.getBlockEntityRenderDispatcher();
  }

  // Render Death Chest
  @Override
  public void render(DeathChestBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
    // Render chest first
    chestRenderer.render(be, partialTick, poseStack, buffer, packedLight, packedOverlay);
    // Render the head second
    renderHead(be, partialTick, poseStack, buffer, packedLight, packedOverlay);
  }

  /**
   * Returns before pushPose when the facing or owner is missing, so no popPose is needed and only
   * the chest is drawn.
   */
  private void renderHead(DeathChestBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
    // Skull Variables
    ResolvableProfile profile = be.getOwner(); // Player skin profile
    Direction direction = be.getFacing();

    if (direction == null) return; // Chest direction tracker
    if (profile == null) return;

    // Renderer effects
    poseStack.pushPose();

    // Blend and shader colour are global render state, so both are reset below after the head is
    // drawn.
    RenderSystem.enableBlend();
    RenderSystem.defaultBlendFunc();

    // Head effects
    double gameTime = be.getLevel().getGameTime() + partialTick; // Game time plus partial tick
    // Lifts the head 1.3 blocks above the chest origin before the bob is applied.
    poseStack.translate(0, 1.3, 0);
    // The bob spans ±0.1 blocks, so the head moves between 1.2 and 1.4. Its period is 2π/0.05 ≈
    // 126 ticks, about 6.3 seconds at 20 ticks per second.
    float bobOffset = (float) Math.sin(gameTime * 0.05) * 0.1f; // Bob up and down
    poseStack.translate(0, bobOffset, 0);

    // Alpha stays between 0.4 and 0.6.
    float alpha = 0.5f + (float) Math.sin(gameTime * 10) * 0.1f;
    RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha); // pulsating effect

    // Create a fake block state for rotation to the direction of the graves chest
    BlockState headState = Blocks.PLAYER_HEAD.defaultBlockState()
      .setValue(SkullBlock.ROTATION, RotationSegment.convertToSegment(direction.getOpposite()));

    // Create a skull based on the chest data, as our skull simulation
    SkullBlockEntity fake = new SkullBlockEntity(BlockPos.ZERO, headState);
    // The skull is never placed in a level. It only selects the skull renderer and carries the
    // owner profile and rotation.
    fake.setOwner(profile);

    // Render the head on the chest
    dispatcher.getRenderer(fake).render(fake, partialTick, poseStack, buffer, packedLight, packedOverlay);

    // Reset values to default state
    RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
    RenderSystem.disableBlend();

    // Must pair with the pushPose above, or the translations leak into later renders.
    poseStack.popPose(); // Clean the state (we've finished rendering the head)
  }
}
