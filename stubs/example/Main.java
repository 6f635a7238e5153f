// Example host standing in for Minecraft and NeoForge.
package example;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.ralderen.resptoken.RespawnToken;
import net.ralderen.resptoken.block.DeathChestBlock;
import net.ralderen.resptoken.data.PlayerDataSavedData;
import net.ralderen.resptoken.data.PlayerInfo;

public class Main {
  // Loads the mod on a client as NeoForge does, giving the client's block entity renderers
  public static BlockEntityRenderDispatcher loadModOnClient() {
    IEventBus modBus = new IEventBus();
    new RespawnToken(modBus, Dist.CLIENT);
    // One event stands for all registries here; NeoForge posts a RegisterEvent per registry.
    modBus.post(new RegisterEvent());
    BlockEntityRenderDispatcher dispatcher = new BlockEntityRenderDispatcher();
    modBus.post(new EntityRenderersEvent.RegisterRenderers(dispatcher));
    return dispatcher;
  }

  // Places a death chest facing east, with its owner in its block data as /setblock does
  public static BlockEntity placeDeathChest(UUID ownerId, String ownerName) {
    CompoundTag data = new CompoundTag();
    if (ownerId != null) {
      data.putUUID("OwnerUUID", ownerId);
      data.putString("OwnerName", ownerName);
    }
    DeathChestBlock block = RespawnToken.DEATH_CHEST.get();
    BlockEntity chest = block.newBlockEntity(BlockPos.ZERO, block.defaultBlockState().setValue(ChestBlock.FACING, Direction.EAST));
    chest.loadWithComponents(data, null);
    return chest;
  }

  // Hands a block entity's update packet to the client's copy of it
  public static BlockEntity sendToClient(BlockEntity blockEntity) {
    BlockEntity copy = blockEntity.getType().create(BlockPos.ZERO, blockEntity.getBlockState());
    copy.setLevel(new Level());
    copy.loadWithComponents(((ClientboundBlockEntityDataPacket) blockEntity.getUpdatePacket()).getTag(), null);
    return copy;
  }

  // Draws one frame of a block entity: a line for each thing drawn
  public static List<String> drawFrame(BlockEntityRenderDispatcher dispatcher, BlockEntity blockEntity) {
    MultiBufferSource frame = new MultiBufferSource();
    dispatcher.getRenderer(blockEntity).render(blockEntity, 0.5f, new PoseStack(), frame, 0, 0);
    return frame.drawn;
  }

  public static void main(String[] args) {
    BlockEntityRenderDispatcher dispatcher = loadModOnClient();
    drawFrame(dispatcher, sendToClient(placeDeathChest(UUID.randomUUID(), "Steve"))).forEach(System.out::println);

    // A death point saved with the world, as read back by a second server
    Map<String, CompoundTag> savedData = new HashMap<>();
    MinecraftServer server = new MinecraftServer(savedData);
    UUID player = UUID.randomUUID();
    PlayerDataSavedData.get(server).putPlayerInfo(player, new PlayerInfo(10, 70, -5, "minecraft:overworld"));
    server.overworld().getDataStorage().save();
    PlayerInfo info = PlayerDataSavedData.get(new MinecraftServer(savedData)).getPlayerInfo(player);
    System.out.printf("death point %d %d %d in %s%n", info.getDeathXPos(), info.getDeathYPos(), info.getDeathZPos(), info.getDimensionKey());
  }
}
