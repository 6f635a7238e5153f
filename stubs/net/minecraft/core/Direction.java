// Minecraft 1.21.1 stand-in.
package net.minecraft.core;

public enum Direction {
  /**
   * Minecraft also has DOWN and UP.
   */
  NORTH(180), SOUTH(0), WEST(90), EAST(270);
  private final float yRot;
  Direction(float yRot) { this.yRot = yRot; }
  public Direction getOpposite() { return values()[ordinal() ^ 1]; }
  public float toYRot() { return yRot; }
}
