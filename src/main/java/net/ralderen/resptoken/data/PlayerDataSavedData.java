package net.ralderen.resptoken.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.ralderen.resptoken.RespawnToken;

import org.jetbrains.annotations.NotNull;

/**
 * Per-player state keyed by UUID, with each map written as its own list tag. Every mutator calls
 * setDirty so the change is saved.
 */
public class PlayerDataSavedData extends SavedData {
  public static final String DATA = "resptoken_player_data";

  private final Set<UUID> knownPlayers = new HashSet<>(); // Data for NBT State: Known players / Tracking Players in the world that are known
  private final Map<UUID, PlayerInfo> playerInfoMap = new HashMap<>(); // Data for player information (death position and dimension)
  private final Map<UUID, Boolean> didPlayerDie = new HashMap<>(); // check to set if player has died or not again
  private final Map<UUID, Boolean> shouldTeleportOnRespawn = new HashMap<>(); // Whether the player is teleported on respawn
  private final Map<UUID, Long> waitingToTeleport = new HashMap<>(); // Time stored for players waiting to be teleported
  private final Map<UUID, Boolean> shouldExtendInvulnerabilityTimer = new HashMap<>();
  // UUID Player data for invulnerable and safe spawning
  private final Map<UUID, Long> invulnerablePlayers = new HashMap<>();
  private final Map<UUID, Boolean> shouldTeleportToSafePosition = new HashMap<>();
  private final Map<UUID, List<BlockPos>> safePlayerBlockPosition = new HashMap<>();


  // Get savedData from the overworld storage, creating or loading it if needed
  public static PlayerDataSavedData get(MinecraftServer server) {
    // Always stored in the overworld, so every dimension sees one shared instance. load runs when
    // a saved tag exists; otherwise the empty constructor is used.
    return server.overworld().getDataStorage().computeIfAbsent(new Factory<>(PlayerDataSavedData::new, PlayerDataSavedData::load), DATA);
  }

  /**
   * Instances are only created through get or load.
   */
  private PlayerDataSavedData() {}

  // Read the player data back from the saved tag
  public static PlayerDataSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
    // Create a new player data saved data (nbt tag storage unit)
    PlayerDataSavedData data = new PlayerDataSavedData();

    // Known players are stored as UUID strings, so convert them back into UUIDs
    ListTag known = tag.getList("knownPlayers", Tag.TAG_STRING);
    for (int i = 0; i < known.size(); i++) {
      // A malformed UUID string throws IllegalArgumentException and aborts the whole load.
      // Duplicate strings collapse in the set.
      data.knownPlayers.add(UUID.fromString(known.getString(i)));
    }

    // The stored key names differ from the field names here ("player_infos", "info",
    // "death_flags", "died"). Renaming them would orphan existing saves.
    ListTag infos = tag.getList("player_infos", Tag.TAG_COMPOUND);
    for (int i = 0; i < infos.size(); i++) {
      CompoundTag t = infos.getCompound(i);
      UUID uuid = t.getUUID("uuid");
      CompoundTag posTag = t.getCompound("info");

      int x = posTag.getInt("x");
      int y = posTag.getInt("y");
      int z = posTag.getInt("z");
      String dim = posTag.getString("dimension");

      // A UUID listed twice keeps its last entry. The same holds for every map below.
      data.playerInfoMap.put(uuid, new PlayerInfo(x, y, z, dim));
    }

    // Death flag (did player die)
    ListTag flags = tag.getList("death_flags", Tag.TAG_COMPOUND);
    for (int i = 0; i < flags.size(); i++) {
      CompoundTag t = flags.getCompound(i);
      data.didPlayerDie.put(t.getUUID("uuid"), t.getBoolean("died"));
    }

    // Should teleport on respawn template
    ListTag teleportRespawnList = tag.getList("shouldTeleportOnRespawn", Tag.TAG_COMPOUND);
    for (int i = 0; i < teleportRespawnList.size(); i++) {
      CompoundTag t = teleportRespawnList.getCompound(i);
      data.shouldTeleportOnRespawn.put(t.getUUID("uuid"), t.getBoolean("value"));
    }

    // Bool mark for extending invulnerability of the player (so we add time)
    ListTag invulnFlags = tag.getList("shouldExtendInvulnerabilityTimer", Tag.TAG_COMPOUND);
    for (int i = 0; i < invulnFlags.size(); i++) {
      CompoundTag t = invulnFlags.getCompound(i);
      data.shouldExtendInvulnerabilityTimer.put(t.getUUID("uuid"), t.getBoolean("value"));
    }

    ListTag safeFlags = tag.getList("shouldTeleportToSafePosition", Tag.TAG_COMPOUND);
    for (int i = 0; i < safeFlags.size(); i++) {
      CompoundTag t = safeFlags.getCompound(i);
      data.shouldTeleportToSafePosition.put(t.getUUID("uuid"), t.getBoolean("value"));
    }

    ListTag invulnerableList = tag.getList("invulnerablePlayers", Tag.TAG_COMPOUND);
    for (int i = 0; i < invulnerableList.size(); i++) {
      CompoundTag t = invulnerableList.getCompound(i);
      data.invulnerablePlayers.put(t.getUUID("uuid"), t.getLong("time"));
    }

    // Load waiting to teleport players (init player data for respawning players)
    ListTag waitingList = tag.getList("waitingToTeleport", Tag.TAG_COMPOUND);
    for (int i = 0; i < waitingList.size(); i++) {
      CompoundTag t = waitingList.getCompound(i);
      data.waitingToTeleport.put(t.getUUID("uuid"), t.getLong("time"));
    }

    // Load the safe block positions of each player
    ListTag safePositionsList = tag.getList("safePlayerBlockPosition", Tag.TAG_COMPOUND);
    for (int i = 0; i < safePositionsList.size(); i++) {
      CompoundTag t = safePositionsList.getCompound(i);
      UUID uuid = t.getUUID("uuid");

      ListTag posList = t.getList("positions", Tag.TAG_COMPOUND);
      List<BlockPos> positions = new ArrayList<>();
      // List order is kept, so the oldest-first order used by addSafeBlockPosition survives a save
      // and load.
      for (int j = 0; j < posList.size(); j++) {
        CompoundTag posTag = posList.getCompound(j);
        positions.add(new BlockPos(posTag.getInt("x"), posTag.getInt("y"), posTag.getInt("z")));
      }

      data.safePlayerBlockPosition.put(uuid, positions);
    }
    // Return the object
    return data;
  }

  // Writes all the stored player data into the CompoundTag
  // This mirrors loading, writing each map to its own list
  @Override @NotNull
  public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
    // Known player data state
    ListTag known = new ListTag();
    for (UUID uuid : knownPlayers) {
      known.add(StringTag.valueOf(uuid.toString()));
    }
    tag.put("knownPlayers", known);

    // Player information data state
    ListTag infos = new ListTag();
    for (Map.Entry<UUID, PlayerInfo> entry : playerInfoMap.entrySet()) {
      CompoundTag t = new CompoundTag();
      t.putUUID("uuid", entry.getKey());
      PlayerInfo info = entry.getValue();

      CompoundTag posTag = new CompoundTag();
      posTag.putInt("x", info.getDeathXPos());
      posTag.putInt("y", info.getDeathYPos());
      posTag.putInt("z", info.getDeathZPos());
      posTag.putString("dimension", info.getDimensionKey());

      t.put("info", posTag);
      infos.add(t);
    }
    tag.put("player_infos", infos);

    // Player death flag data state
    ListTag flags = new ListTag();
    for (Map.Entry<UUID, Boolean> entry : didPlayerDie.entrySet()) {
      CompoundTag t = new CompoundTag();
      t.putUUID("uuid", entry.getKey());
      t.putBoolean("died", entry.getValue());
      flags.add(t);
    }
    tag.put("death_flags", flags);

    // Player should teleport on respawn data state
    ListTag teleportRespawnList = new ListTag();
    for (Map.Entry<UUID, Boolean> entry : shouldTeleportOnRespawn.entrySet()) {
      CompoundTag t = new CompoundTag();
      t.putUUID("uuid", entry.getKey());
      t.putBoolean("value", entry.getValue());
      teleportRespawnList.add(t);
    }
    tag.put("shouldTeleportOnRespawn", teleportRespawnList);

    // Player should extend the invulnerable timer data state
    ListTag invulnFlags = new ListTag();
    for (Map.Entry<UUID, Boolean> entry : shouldExtendInvulnerabilityTimer.entrySet()) {
      CompoundTag t = new CompoundTag();
      t.putUUID("uuid", entry.getKey());
      t.putBoolean("value", entry.getValue());
      invulnFlags.add(t);
    }
    tag.put("shouldExtendInvulnerabilityTimer", invulnFlags);

    // Player should teleport on safe position data state
    ListTag safeFlags = new ListTag();
    for (Map.Entry<UUID, Boolean> entry : shouldTeleportToSafePosition.entrySet()) {
      CompoundTag t = new CompoundTag();
      t.putUUID("uuid", entry.getKey());
      t.putBoolean("value", entry.getValue());
      safeFlags.add(t);
    }
    tag.put("shouldTeleportToSafePosition", safeFlags);

    // player is invulnerable data state
    ListTag invulnerableList = new ListTag();
    for (Map.Entry<UUID, Long> entry : invulnerablePlayers.entrySet()) {
      CompoundTag t = new CompoundTag();
      t.putUUID("uuid", entry.getKey());
      t.putLong("time", entry.getValue());
      invulnerableList.add(t);
    }
    tag.put("invulnerablePlayers", invulnerableList);

    // Player waiting to teleport data state
    ListTag waitingList = new ListTag();
    for (Map.Entry<UUID, Long> entry : waitingToTeleport.entrySet()) {
      CompoundTag t = new CompoundTag();
      t.putUUID("uuid", entry.getKey());
      t.putLong("time", entry.getValue());
      waitingList.add(t);
    }
    tag.put("waitingToTeleport", waitingList);

    // Player respawn block position data state
    ListTag safePositionsList = new ListTag();
    for (Map.Entry<UUID, List<BlockPos>> entry : safePlayerBlockPosition.entrySet()) {
      CompoundTag t = new CompoundTag();
      t.putUUID("uuid", entry.getKey());

      ListTag posList = new ListTag();
      for (BlockPos pos : entry.getValue()) {
        CompoundTag posTag = new CompoundTag();
        posTag.putInt("x", pos.getX());
        posTag.putInt("y", pos.getY());
        posTag.putInt("z", pos.getZ());
        posList.add(posTag);
      }

      t.put("positions", posList);
      safePositionsList.add(t);
    }
    tag.put("safePlayerBlockPosition", safePositionsList);

    return tag;
  }

  // Checks whether the player is in the known players set
  public boolean isPlayerKnown(UUID uuid) {
    return knownPlayers.contains(uuid);
  }

  // Adds the player to the collected list of known players (mutable)
  public void addPlayer(UUID uuid) {
    // Set.add returns false for a UUID already present, so repeat calls don't trigger a save.
    if (knownPlayers.add(uuid)) { // Only mark dirty if the player was newly added
      setDirty(); // This forces it to be saved again
    }
  }

  // Places thos values as essential player info data. (player position and dimension)
  public void putPlayerInfo(UUID uuid, PlayerInfo info) {
    // Replaces any earlier info for this player.
    playerInfoMap.put(uuid, info);
    setDirty();
  }

  // Getter used to grab the reference to a specific player's info by UUID type
  public PlayerInfo getPlayerInfo(UUID uuid) {
    return playerInfoMap.get(uuid);
  }

  // Removes the player info associated with the uuid
  public void removePlayerInfo(UUID uuid) {
    // Marks dirty even when nothing was removed.
    playerInfoMap.remove(uuid);
    setDirty();
  }

  // Checks to see if the player has provided information in the game state tag
  public boolean hasPlayerInfo(UUID uuid) {
    return playerInfoMap.containsKey(uuid);
  }

  // Places the flag of did the player die (will tell us if we want to retrieve that as-well)
  public void putDeathFlag(UUID uuid, boolean died) {
    didPlayerDie.put(uuid, died);
    setDirty();
  }

  // Retrieves the death flag to tell us if the player has died before and if we are going ot do additional checks for them
  public boolean getDeathFlag(UUID uuid) {
    // Returns false both for a stored false and for no entry. Use hasDeathInfo to tell them apart.
    return didPlayerDie.getOrDefault(uuid, false);
  }

  // Removes the death flag
  public void removeDeathFlag(UUID uuid) {
    didPlayerDie.remove(uuid);
    setDirty();
  }

  // Checks for the death information that's stored
  public boolean hasDeathInfo(UUID uuid) {
    return didPlayerDie.containsKey(uuid);
  }

  // Marks whether the player should be teleported on respawn
  public void putTeleportOnRespawn(UUID playerUUID, boolean shouldTeleport) {
    shouldTeleportOnRespawn.put(playerUUID, shouldTeleport);
    setDirty();
  }

  // Remove the teleport on respawn mark
  public void removeTeleportOnRespawn(UUID playerUUID) {
    shouldTeleportOnRespawn.remove(playerUUID);
    setDirty();
  }

  // Marks whether the player should be teleported to a safe position
  public void setShouldTeleportToSafePosition(UUID playerUUID, boolean shouldTeleportSafe) {
    shouldTeleportToSafePosition.put(playerUUID, shouldTeleportSafe);
    setDirty();
  }

  // Return that we need to teleport the player on respawn or not
  public boolean getShouldTeleportOnRespawn(UUID playerUUID) {
    // Treats an absent entry as false.
    return Boolean.TRUE.equals(shouldTeleportOnRespawn.get(playerUUID)); // Can't receive nulls and does equalTo behavior rather than identity
  }

  // Places the marked player into the waiting to teleport state information
  public void putWaitingToTeleport(UUID playerUUID, long currentTime) {
    waitingToTeleport.put(playerUUID, currentTime);
    setDirty();
  }

  // Checks to see if the player is currently in the process of waiting to be teleported
  public boolean isWaitingToTeleport(UUID playerUUID) {
    return waitingToTeleport.containsKey(playerUUID);
  }

  // Removes a player from the waiting to spawn list
  public void removeWaitingToTeleport(UUID playerUUID) {
    waitingToTeleport.remove(playerUUID);
    setDirty();
  }

  // Returns the time stored when the player started waiting to teleport
  public long getTeleportTimer(UUID playerUUID) {
    // Unboxing throws NullPointerException when the player isn't waiting. Check
    // isWaitingToTeleport first.
    return waitingToTeleport.get(playerUUID);
  }


  // Clean player invulnerability states
  // Place a mark
  public void putInvulnerable(UUID playerUUID, Long amount) {
    invulnerablePlayers.put(playerUUID, amount);
    setDirty();
  }

  // Remove it
  public void removeInvulnerable(UUID playerUUID) {
    invulnerablePlayers.remove(playerUUID);
    setDirty();
  }

  // Check if the player is invulnerable
  public boolean isPlayerInvulnerable(UUID playerUUID) {
    return invulnerablePlayers.containsKey(playerUUID);
  }

  // Extending the timer so we write to the game state taht we must modify the time stored on a way
  public void putShouldExtendInvulnerabilityTimer(UUID playerUUID, boolean shouldExtend) {
    shouldExtendInvulnerabilityTimer.put(playerUUID, shouldExtend);
    setDirty();
  }

  // Want to extend the time so we request the key
  public boolean shouldExtendInvulnerabilityTimer(UUID playerUUID) {
    // Treats an absent entry as false.
    return shouldExtendInvulnerabilityTimer.getOrDefault(playerUUID, false);
  }

  // Remove the extend invulnerability mark
  public void removeShouldExtendInvulnerabilityTimer(UUID playerUUID) {
    shouldExtendInvulnerabilityTimer.remove(playerUUID);
    setDirty();
  }

  // Retrieved the invulnerability timer for the players state information
  public long getInvulnerabilityPlayerTimer(UUID playerUUID) {
    // Throws NullPointerException when no entry exists. Check isPlayerInvulnerable first.
    return invulnerablePlayers.get(playerUUID);
  }


  /**
   * Stores 'safe' block positions for the player. Keeps at most 4 positions, dropping the oldest when more are added.
   * @param playerUUID - the player the position belongs to
   * @param currentBlockPos - the block position to check and store
   * @param level - the world used for the safety check
   */
  public void addSafeBlockPosition(UUID playerUUID, BlockPos currentBlockPos, Level level) {
    // Unsafe positions are ignored and leave the list and the dirty flag untouched.
    if (isSafeBlock(level, currentBlockPos)) {
      // Create list for the logic when putting the blocks in the pool list for placing more blocks
      safePlayerBlockPosition.putIfAbsent(playerUUID, new ArrayList<>());
      List<BlockPos> positions = safePlayerBlockPosition.get(playerUUID);
      // A revisited position is not re-added and keeps its old place, so it may be the next one
      // evicted. With [A,B,C,D], adding B changes nothing and adding E gives [B,C,D,E].
      if (!positions.contains(currentBlockPos)) {
        positions.add(currentBlockPos);
        RespawnToken.LOGGING("(PlayerRespawnTeleporter) - Safe Block List: " + safePlayerBlockPosition.get(playerUUID));
        // Maintain a max of 4 block positions
        // Ordering is FIFO (first in first out)
        if (positions.size() > 4) {
          // Only one position is added per call, so the size is at most 5 here and a single
          // removal keeps it at 4. remove(int) removes by index, not by value.
          positions.remove(0); // if it's greater than 4 then remove the oldest because it's a rolling list
        }
        setDirty();
      }
    }
  }

  /**
   * Checks whether a position is safe: solid block below, air in the two blocks above it.
   * @param level - the world to read the block states from
   * @param pos - the block position to check
   * @return - true if the position is safe
   */
  private boolean isSafeBlock(Level level, BlockPos pos) {
    // Checks three blocks: the floor, then the two-block space the player occupies.
    BlockState blockBelow = level.getBlockState(pos.below());
    BlockState blockAt = level.getBlockState(pos);
    BlockState blockAbove = level.getBlockState(pos.above(1));
    // Define safe block: solid below, air at and above
    boolean isSafe = blockBelow.isSolid() && blockAt.isAir() && blockAbove.isAir();
    RespawnToken.LOGGING(
      "Checking block at " + pos + ": Below is " + blockBelow.getBlock() +
        ", At is " + blockAt.getBlock() +
        ", Above is " + blockAbove.getBlock() +
        "\u2014 Safe: " + isSafe
    );
    return isSafe;
  }

  /**
   * Whether the player should be teleported to one of the stored safe positions.
   * @param playerUUID retrieved player object
   * @return true if marked, false otherwise
   */
  public boolean shouldTeleportToSafePosition(UUID playerUUID) {
    return shouldTeleportToSafePosition.getOrDefault(playerUUID, false);
  }

  /**
   * returned for observers to see
   * @param playerUUID player to get data from
   * @return list of safe positions, or null if none are stored
   */
  public List<BlockPos> getSafePlayerBlockPosition(UUID playerUUID) {
    // Returns the stored list itself. Changes made through it are not marked dirty.
    return safePlayerBlockPosition.get(playerUUID);
  }
}
