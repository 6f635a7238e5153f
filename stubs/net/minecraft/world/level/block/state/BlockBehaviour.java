// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
  public static class Properties {
    public static Properties of() { return new Properties(); }
    /**
     * Ignores the block; Minecraft copies its properties.
     */
    public static Properties ofFullCopy(BlockBehaviour block) { return new Properties(); }
  }
}
