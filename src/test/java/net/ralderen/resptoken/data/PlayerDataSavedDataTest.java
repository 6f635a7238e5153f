/*
 * Tests PlayerDataSavedData against the stub server, whose overworld data storage saves into the
 * shared savedData map. A second MinecraftServer built on that map stands for a reloaded world, so
 * the first test shows each per-player entry surviving save() and a fresh get(). The second test
 * checks which safe positions are stored: a spot in open air is refused, adding a spot twice
 * stores it once, and only the newest four are kept.
 */
package net.ralderen.resptoken.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PlayerDataSavedDataTest {
  private final UUID player = UUID.randomUUID();
  private final Map<String, CompoundTag> savedData = new HashMap<>();
  private final MinecraftServer server = new MinecraftServer(savedData);
  private final Level level = server.overworld();

  // A two-block-high space with stone below it and a stone ceiling, so safe
  private BlockPos safeSpot(int x) {
    // For x = 2 this sets stone at (2, 63, 0) and (2, 66, 0) and returns (2, 64, 0); positions
    // never set read as air.
    level.setBlock(new BlockPos(x, 63, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
    level.setBlock(new BlockPos(x, 66, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
    return new BlockPos(x, 64, 0);
  }

  @Test
  void everyEntryIsSavedWithTheWorldAndReadBack() {
    PlayerDataSavedData data = PlayerDataSavedData.get(server);
    data.addPlayer(player);
    data.putPlayerInfo(player, new PlayerInfo(1, 2, 3, "minecraft:the_nether"));
    data.putDeathFlag(player, true);
    data.putTeleportOnRespawn(player, true);
    data.setShouldTeleportToSafePosition(player, true);
    data.putShouldExtendInvulnerabilityTimer(player, true);
    data.putWaitingToTeleport(player, 40L);
    data.putInvulnerable(player, 60L);
    data.addSafeBlockPosition(player, safeSpot(0), level);
    // Nothing reaches savedData until save() runs, so the read through the second server depends
    // on this call.
    server.overworld().getDataStorage().save();

    PlayerDataSavedData read = PlayerDataSavedData.get(new MinecraftServer(savedData));
    PlayerInfo info = read.getPlayerInfo(player);
    assertEquals(List.of(1, 2, 3, "minecraft:the_nether"),
      List.of(info.getDeathXPos(), info.getDeathYPos(), info.getDeathZPos(), info.getDimensionKey()));
    assertTrue(read.isPlayerKnown(player));
    assertTrue(read.getDeathFlag(player));
    assertTrue(read.getShouldTeleportOnRespawn(player));
    assertTrue(read.shouldTeleportToSafePosition(player));
    assertTrue(read.shouldExtendInvulnerabilityTimer(player));
    assertEquals(40L, read.getTeleportTimer(player));
    assertEquals(60L, read.getInvulnerabilityPlayerTimer(player));
    assertEquals(List.of(new BlockPos(0, 64, 0)), read.getSafePlayerBlockPosition(player));
  }

  @Test
  void safeSpotsNeedSolidGroundAreStoredOnceAndOnlyTheNewestFourKept() {
    PlayerDataSavedData data = PlayerDataSavedData.get(server);
    data.addSafeBlockPosition(player, new BlockPos(0, 64, 0), level); // nothing below it
    // With nothing stored, the getter gives null, not an empty list.
    assertNull(data.getSafePlayerBlockPosition(player));

    List<BlockPos> spots = new ArrayList<>();
    for (int x = 0; x < 5; x++) {
      // safeSpot(0) puts stone under the same (0, 64, 0) that was refused above, so that spot is
      // now accepted.
      spots.add(safeSpot(x));
      data.addSafeBlockPosition(player, spots.get(x), level);
      data.addSafeBlockPosition(player, spots.get(x), level);
    }
    // Five spots, x = 0 to 4, each added twice, leave only x = 1 to 4. The spot at x = 0 is the
    // oldest and is dropped, and no repeat appears.
    assertEquals(spots.subList(1, 5), data.getSafePlayerBlockPosition(player));
  }
}
