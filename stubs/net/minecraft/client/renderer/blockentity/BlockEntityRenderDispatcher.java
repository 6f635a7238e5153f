// Minecraft 1.21.1 stand-in.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
  private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
  /**
   * Only the skull renderer is made here; Minecraft creates every registered renderer on resource
   * reload.
   */
  public BlockEntityRenderDispatcher() { register(BlockEntityType.SKULL, SkullBlockRenderer::new); }
  // Not in Minecraft: makes the renderer that NeoForge's registration event names
  public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { renderers.put(type, provider.create(new BlockEntityRendererProvider.Context(this))); }
  @SuppressWarnings("unchecked")
  public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) { return (BlockEntityRenderer<E>) renderers.get(blockEntity.getType()); }
}
