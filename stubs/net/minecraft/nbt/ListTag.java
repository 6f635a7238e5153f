// Minecraft 1.21.1 stand-in.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * An index out of range throws here; Minecraft returns an empty value.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
  public String getString(int i) { return get(i) instanceof StringTag s ? s.getAsString() : ""; }
  public CompoundTag getCompound(int i) { return get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
}
