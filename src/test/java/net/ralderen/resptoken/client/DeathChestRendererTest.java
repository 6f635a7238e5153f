/*
 * Drives DeathChestRenderer through the example host. The mod is loaded once as a client, a death
 * chest facing east is placed at the origin, and its update packet is loaded into a fresh client
 * copy. One frame is then drawn into a list of text lines. Each test therefore also covers the
 * save and update-packet path in DeathChestBlockEntity.
 */
package net.ralderen.resptoken.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;

import example.Main;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.ralderen.resptoken.block.blockentity.DeathChestBlockEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DeathChestRendererTest {
  private static final UUID OWNER = UUID.randomUUID();
  private static final String CHEST = "chest facing=EAST at [0.0, 0.0, 0.0]";
  private static BlockEntityRenderDispatcher dispatcher;

  @BeforeAll
  static void loadModOnClient() {
    dispatcher = Main.loadModOnClient();
  }

  @Test
  void ownedChestDrawsChestThenOwnersHeadAboveItFacingAway() {
    List<String> drawn = Main.drawFrame(dispatcher, Main.sendToClient(Main.placeDeathChest(OWNER, "Steve")));
    assertEquals(2, drawn.size());
    assertEquals(CHEST, drawn.get(0));
    // The head must sit between one and two blocks up, with rotation 4 and an alpha of the form
    // 0.x.
    assertTrue(drawn.get(1).matches("head owner=Steve rotation=4 at \\[0\\.0, 1\\.\\d+, 0\\.0] alpha=0\\.\\d+"), drawn.get(1));
    // The shader alpha must be back to 1 once the frame is drawn.
    assertEquals(1.0f, RenderSystem.getShaderColor()[3]);
  }

  @Test
  void unownedChestDrawsOnlyTheChest() {
    assertEquals(List.of(CHEST), Main.drawFrame(dispatcher, Main.sendToClient(Main.placeDeathChest(null, null))));
  }

  @Test
  void ownerSurvivesSaveLoadAndUpdatePacketToClient() {
    DeathChestBlockEntity client = (DeathChestBlockEntity) Main.sendToClient(Main.placeDeathChest(OWNER, "Steve"));
    assertEquals(new GameProfile(OWNER, "Steve"), client.getOwner().gameProfile());
  }
}
