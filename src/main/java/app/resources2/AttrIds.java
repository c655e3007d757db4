/*
 * Holds fifteen public static int fields that callers read by name. Each value is the decimal form
 * of the hex digits after attr_, so 0x7f01001c is 2130771996.
 */
package app.resources2;

public final class AttrIds {

  private AttrIds() {
    // This class shouldn't be instantiated
  }

  public static int attr_7f01001c = 2130771996;
  public static int attr_7f01001d = 2130771997;
  public static int attr_7f01001e = 2130771998;
  public static int attr_7f01001f = 2130771999;
  public static int attr_7f010020 = 2130772000;
  /**
   * The names jump from 7f010020 to 7f010022 here, and later from 7f010027 to 7f01003b.
   */
  public static int attr_7f010022 = 2130772002;
  public static int attr_7f010023 = 2130772003;
  public static int attr_7f010024 = 2130772004;
  public static int attr_7f010025 = 2130772005;
  public static int attr_7f010026 = 2130772006;
  public static int attr_7f010027 = 2130772007;
  public static int attr_7f01003b = 2130772027;
  public static int attr_7f01003c = 2130772028;
  public static int attr_7f01003d = 2130772029;
  public static int attr_7f01003e = 2130772030;
}
