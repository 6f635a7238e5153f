/*
 * Holds the mod identifier as one shared compile-time string constant.
 */
package net.ralderen.resptoken;

public class Reference {
  public static final String MOD_ID = "resptoken";
}
