// NeoForge 21.1 stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
  public static class RegisterRenderers extends EntityRenderersEvent {
    private final BlockEntityRenderDispatcher dispatcher;
    public RegisterRenderers(BlockEntityRenderDispatcher dispatcher) { this.dispatcher = dispatcher; }
    public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> blockEntityType, BlockEntityRendererProvider<T> provider) { dispatcher.register(blockEntityType, provider); }
  }
}
