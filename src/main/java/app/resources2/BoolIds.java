package app.resources2;

/**
 * Holds a boolean resource ID. The name suffix 0x7f050005 equals 2130706432 + 327680 + 5 =
 * 2131034117.
 */
public final class BoolIds {

  /**
   * The private constructor keeps this a holder for static fields only.
   */
  private BoolIds() {
    // This class shouldn't be instantiated
  }

  public static int bool_7f050005 = 2131034117;
}
