// Minecraft 1.21.1 stand-in: absent keys read as 0, false, "" or empty.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
  private final Map<String, Object> tags = new HashMap<>();
  public void put(String key, Tag value) { tags.put(key, value); }
  public void putInt(String key, int value) { tags.put(key, value); }
  public void putLong(String key, long value) { tags.put(key, value); }
  public void putBoolean(String key, boolean value) { tags.put(key, value); }
  public void putString(String key, String value) { tags.put(key, value); }
  public void putUUID(String key, UUID value) { tags.put(key, value); }
  public int getInt(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
  public long getLong(String key) { return tags.get(key) instanceof Long l ? l : 0L; }
  public boolean getBoolean(String key) { return Boolean.TRUE.equals(tags.get(key)); }
  public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
  public boolean hasUUID(String key) { return tags.get(key) instanceof UUID; }
  public UUID getUUID(String key) { return (UUID) tags.get(key); }
  public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
  /**
   * The type argument is ignored; Minecraft returns an empty list when the stored elements are of
   * another type.
   */
  public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }
}
