// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class RotationSegment {
  public static int convertToSegment(Direction direction) { return Math.round(direction.toYRot() / 22.5f) & 15; }
}
