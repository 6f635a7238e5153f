/*
 * Holds a death point as three block coordinates and a dimension key string, set once in the
 * constructor and never changed. Nothing is checked, so the key is kept exactly as given, such as
 * "minecraft:the_nether".
 */
package net.ralderen.resptoken.data;

// A player's death point: block position and the dimension it is in
public class PlayerInfo {
  private final int deathXPos;
  private final int deathYPos;
  private final int deathZPos;
  private final String dimensionKey;

  public PlayerInfo(int deathXPos, int deathYPos, int deathZPos, String dimensionKey) {
    this.deathXPos = deathXPos;
    this.deathYPos = deathYPos;
    this.deathZPos = deathZPos;
    this.dimensionKey = dimensionKey;
  }

  public int getDeathXPos() {
    return deathXPos;
  }

  public int getDeathYPos() {
    return deathYPos;
  }

  public int getDeathZPos() {
    return deathZPos;
  }

  public String getDimensionKey() {
    return dimensionKey;
  }
}
