/*
 * Twenty public static, non-final int fields run from integer_7f090000 (2131296256) to
 * integer_7f090013 (2131296275), each equal to the hex digits in its name. Unlike most classes
 * here, they are declared in ascending order with no gaps.
 */
package app.resources2;

public final class IntegerIds {

  private IntegerIds() {
    // This class shouldn't be instantiated
  }

  public static int integer_7f090000 = 2131296256;
  public static int integer_7f090001 = 2131296257;
  public static int integer_7f090002 = 2131296258;
  public static int integer_7f090003 = 2131296259;
  public static int integer_7f090004 = 2131296260;
  public static int integer_7f090005 = 2131296261;
  public static int integer_7f090006 = 2131296262;
  public static int integer_7f090007 = 2131296263;
  public static int integer_7f090008 = 2131296264;
  public static int integer_7f090009 = 2131296265;
  public static int integer_7f09000a = 2131296266;
  public static int integer_7f09000b = 2131296267;
  public static int integer_7f09000c = 2131296268;
  public static int integer_7f09000d = 2131296269;
  public static int integer_7f09000e = 2131296270;
  public static int integer_7f09000f = 2131296271;
  public static int integer_7f090010 = 2131296272;
  public static int integer_7f090011 = 2131296273;
  public static int integer_7f090012 = 2131296274;
  /**
   * The twentieth entry: 0x13 is 19, and 2131296256 plus 19 is 2131296275.
   */
  public static int integer_7f090013 = 2131296275;
}
