// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
  private final Block block;
  private final Map<Property<?>, Comparable<?>> values;
  public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
  public Block getBlock() { return block; }
  public boolean isAir() { return block == Blocks.AIR; }
  /**
   * Every non-air block is solid here, unlike Minecraft.
   */
  public boolean isSolid() { return !isAir(); }
  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }
  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
    Map<Property<?>, Comparable<?>> copy = new HashMap<>(values);
    copy.put(property, value);
    return new BlockState(block, copy);
  }
}
