// Minecraft 1.21.1 stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class SkullBlock {
  public static final Property<Integer> ROTATION = new Property<>();
}
