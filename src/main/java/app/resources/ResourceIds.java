/*
 * Defines fixed integer identifier constants for other code to reference.
 */
package app.resources;

public final class ResourceIds {
  /**
   * Compile-time constants are inlined into callers, so changing a value requires recompiling
   * them.
   */
  public static final int spinWinCloseId = 0x7f090387;

  public static final int secondId = 0x7f090388;
}
