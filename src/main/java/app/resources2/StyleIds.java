/*
 * Holds 71 public static, non-final int fields named style_ plus eight hex digits, each set to the
 * decimal form of those digits. The names cover every value from 7f110000 through 7f110046 exactly
 * once, so the values form the unbroken span 2131820544 to 2131820614. Callers read them by name,
 * and nothing here computes them.
 */
package app.resources2;

public final class StyleIds {

  private StyleIds() {
    // This class shouldn't be instantiated
  }

  /**
   * Declarations start mid-range at 7f11001a (2131820544 plus 26 is 2131820570) and climb to
   * 7f110033. The low names only come later.
   */
  public static int style_7f11001a = 2131820570;
  public static int style_7f11001b = 2131820571;
  public static int style_7f11001c = 2131820572;
  public static int style_7f11001d = 2131820573;
  public static int style_7f11001e = 2131820574;
  public static int style_7f11001f = 2131820575;
  public static int style_7f110020 = 2131820576;
  public static int style_7f110021 = 2131820577;
  public static int style_7f110022 = 2131820578;
  public static int style_7f110023 = 2131820579;
  public static int style_7f110024 = 2131820580;
  public static int style_7f110025 = 2131820581;
  public static int style_7f110026 = 2131820582;
  public static int style_7f110027 = 2131820583;
  public static int style_7f110028 = 2131820584;
  public static int style_7f110029 = 2131820585;
  public static int style_7f11002a = 2131820586;
  public static int style_7f11002b = 2131820587;
  public static int style_7f11002c = 2131820588;
  public static int style_7f11002d = 2131820589;
  public static int style_7f11002e = 2131820590;
  public static int style_7f11002f = 2131820591;
  public static int style_7f110030 = 2131820592;
  public static int style_7f110031 = 2131820593;
  public static int style_7f110032 = 2131820594;
  public static int style_7f110033 = 2131820595;
  /**
   * From here the low names, starting at 7f110000, alternate with the high names 7f110034 through
   * 7f110046.
   */
  public static int style_7f110000 = 2131820544;
  public static int style_7f110034 = 2131820596;
  public static int style_7f110001 = 2131820545;
  public static int style_7f110035 = 2131820597;
  public static int style_7f110002 = 2131820546;
  public static int style_7f110036 = 2131820598;
  public static int style_7f110003 = 2131820547;
  public static int style_7f110037 = 2131820599;
  public static int style_7f110004 = 2131820548;
  public static int style_7f110038 = 2131820600;
  public static int style_7f110005 = 2131820549;
  public static int style_7f110039 = 2131820601;
  public static int style_7f110006 = 2131820550;
  public static int style_7f11003a = 2131820602;
  public static int style_7f110007 = 2131820551;
  public static int style_7f11003b = 2131820603;
  public static int style_7f110008 = 2131820552;
  public static int style_7f11003c = 2131820604;
  public static int style_7f110009 = 2131820553;
  public static int style_7f11003d = 2131820605;
  public static int style_7f11000a = 2131820554;
  public static int style_7f11003e = 2131820606;
  public static int style_7f11000b = 2131820555;
  public static int style_7f11003f = 2131820607;
  public static int style_7f11000c = 2131820556;
  public static int style_7f110040 = 2131820608;
  public static int style_7f11000d = 2131820557;
  public static int style_7f110041 = 2131820609;
  public static int style_7f11000e = 2131820558;
  public static int style_7f110042 = 2131820610;
  public static int style_7f11000f = 2131820559;
  public static int style_7f110043 = 2131820611;
  public static int style_7f110010 = 2131820560;
  public static int style_7f110044 = 2131820612;
  public static int style_7f110011 = 2131820561;
  public static int style_7f110045 = 2131820613;
  public static int style_7f110012 = 2131820562;
  public static int style_7f110046 = 2131820614;
  /**
   * The high names end at 7f110046, and the remaining lines finish the low names in order.
   */
  public static int style_7f110013 = 2131820563;
  public static int style_7f110014 = 2131820564;
  public static int style_7f110015 = 2131820565;
  public static int style_7f110016 = 2131820566;
  public static int style_7f110017 = 2131820567;
  public static int style_7f110018 = 2131820568;
  /**
   * The final entry, 7f110019, sits one below the first one declared, 7f11001a. Because the fields
   * are not final, other classes read these values at run time and can't use them as switch case
   * labels.
   */
  public static int style_7f110019 = 2131820569;
}
