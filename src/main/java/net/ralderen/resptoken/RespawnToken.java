/*
 * Registers the death chest block and its block entity type through two NeoForge deferred
 * registers and, on the client only, gives that block entity type its renderer. The static holders
 * stay empty until the constructor attaches both registers to the mod event bus and registration
 * runs, so get() on them only works after that. The block entity type's supplier calls
 * DEATH_CHEST.get(), so it relies on blocks being registered before block entity types.
 */
package net.ralderen.resptoken;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ralderen.resptoken.block.DeathChestBlock;
import net.ralderen.resptoken.block.blockentity.DeathChestBlockEntity;
import net.ralderen.resptoken.client.DeathChestRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Reference.MOD_ID)
public class RespawnToken {
  private static final Logger LOGGER = LoggerFactory.getLogger(Reference.MOD_ID);

  public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, Reference.MOD_ID);
  public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, Reference.MOD_ID);

  public static final DeferredHolder<Block, DeathChestBlock> DEATH_CHEST = BLOCKS.register("death_chest", DeathChestBlock::new);
  /**
   * build(null) passes no data fixer type, and this supplier runs during registration rather than
   * when the class loads.
   */
  public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DeathChestBlockEntity>> DEATH_CHEST_BLOCK_ENTITY =
    BLOCK_ENTITY_TYPES.register("death_chest", () -> BlockEntityType.Builder.of(DeathChestBlockEntity::new, DEATH_CHEST.get()).build(null));

  // Constructed by NeoForge when the mod is loaded
  public RespawnToken(IEventBus modEventBus, Dist dist) {
    BLOCKS.register(modEventBus);
    BLOCK_ENTITY_TYPES.register(modEventBus);
    // Renderers only exist on the client
    if (dist.isClient()) {
      // The lambda calls DEATH_CHEST_BLOCK_ENTITY.get() only when the event fires, which is after
      // registration has filled the holder.
      modEventBus.addListener(EntityRenderersEvent.RegisterRenderers.class,
        event -> event.registerBlockEntityRenderer(DEATH_CHEST_BLOCK_ENTITY.get(), DeathChestRenderer::new));
    }
  }

  // Writes a message to the mod's log
  public static void LOGGING(String message) {
    LOGGER.info(message);
  }
}
