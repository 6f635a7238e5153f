// Minecraft 1.21.1 stand-in.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
  BlockEntityRenderer<T> create(Context context);
  class Context {
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    /**
     * Minecraft's Context also carries models, fonts and other renderers.
     */
    public Context(BlockEntityRenderDispatcher blockEntityRenderDispatcher) { this.blockEntityRenderDispatcher = blockEntityRenderDispatcher; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }
  }
}
