/*
 * Exposes 123 public static int fields that other code reads by name, and nothing here computes or
 * changes them. Each value is the decimal form of the eight hex digits after color_. For
 * color_7f06004c, 0x7f000000 is 2130706432 and 0x06004c is 393292, which gives 2131099724. Every
 * name begins with 7f06, while the names in the other classes of this package begin with 7f01,
 * 7f04, 7f05, 7f07, 7f09, 7f11 or 7f13, so no value here repeats one of theirs.
 */
package app.resources2;

/**
 * The class is final and has only a private constructor, so it can't be extended or instantiated
 * from outside. Every member is static, so callers never need an instance.
 */
public final class ColorIds {

  private ColorIds() {
    // This class shouldn't be instantiated
  }

  /**
   * These fields are not final, so they are not compile-time constants. Other classes read the
   * current value at run time instead of inlining it, and the names can't be used as switch case
   * labels or annotation values. Any code can assign a new number, and every later read anywhere
   * sees it.
   */
  public static int color_7f06004c = 2131099724;
  /**
   * The declarations alternate between two ascending runs, one starting at 7f06004c and one at
   * 7f0600b5. Neighbours in the file are therefore not neighbours in value.
   */
  public static int color_7f0600b5 = 2131099829;
  public static int color_7f06004d = 2131099725;
  public static int color_7f0600b8 = 2131099832;
  public static int color_7f06004e = 2131099726;
  public static int color_7f0600c1 = 2131099841;
  public static int color_7f06004f = 2131099727;
  public static int color_7f0600c2 = 2131099842;
  public static int color_7f060050 = 2131099728;
  public static int color_7f0600c3 = 2131099843;
  public static int color_7f060051 = 2131099729;
  public static int color_7f0600c6 = 2131099846;
  public static int color_7f060052 = 2131099730;
  public static int color_7f0600c7 = 2131099847;
  public static int color_7f060053 = 2131099731;
  public static int color_7f0600ca = 2131099850;
  public static int color_7f060054 = 2131099732;
  public static int color_7f0600cb = 2131099851;
  public static int color_7f060055 = 2131099733;
  public static int color_7f0600cc = 2131099852;
  public static int color_7f060056 = 2131099734;
  public static int color_7f0600cd = 2131099853;
  public static int color_7f060057 = 2131099735;
  public static int color_7f0600ce = 2131099854;
  public static int color_7f060058 = 2131099736;
  public static int color_7f0600cf = 2131099855;
  public static int color_7f060059 = 2131099737;
  /**
   * The second run moves into the 7f0603xx span here while the first keeps counting through
   * 7f06005x, so searching by name is more reliable than relying on position.
   */
  public static int color_7f060361 = 2131100513;
  public static int color_7f06005a = 2131099738;
  public static int color_7f060362 = 2131100514;
  public static int color_7f06005b = 2131099739;
  public static int color_7f060363 = 2131100515;
  public static int color_7f06005c = 2131099740;
  public static int color_7f060364 = 2131100516;
  public static int color_7f06005d = 2131099741;
  public static int color_7f060365 = 2131100517;
  public static int color_7f06005e = 2131099742;
  public static int color_7f06036e = 2131100526;
  public static int color_7f06005f = 2131099743;
  public static int color_7f06036f = 2131100527;
  public static int color_7f060060 = 2131099744;
  public static int color_7f060370 = 2131100528;
  public static int color_7f060061 = 2131099745;
  public static int color_7f060371 = 2131100529;
  public static int color_7f060062 = 2131099746;
  public static int color_7f060372 = 2131100530;
  public static int color_7f060063 = 2131099747;
  public static int color_7f060373 = 2131100531;
  public static int color_7f060064 = 2131099748;
  public static int color_7f06037a = 2131100538;
  public static int color_7f060065 = 2131099749;
  public static int color_7f06037b = 2131100539;
  /**
   * 7f06001b is the smallest value in the class, yet it only appears partway down. From here a
   * third run climbs with gaps, such as 7f06001e through 7f060021 being absent.
   */
  public static int color_7f06001b = 2131099675;
  public static int color_7f060066 = 2131099750;
  public static int color_7f06037c = 2131100540;
  public static int color_7f06001c = 2131099676;
  public static int color_7f060067 = 2131099751;
  public static int color_7f06037d = 2131100541;
  public static int color_7f06001d = 2131099677;
  public static int color_7f060068 = 2131099752;
  public static int color_7f06037e = 2131100542;
  public static int color_7f060022 = 2131099682;
  public static int color_7f060069 = 2131099753;
  public static int color_7f06037f = 2131100543;
  public static int color_7f060027 = 2131099687;
  public static int color_7f06006a = 2131099754;
  public static int color_7f060380 = 2131100544;
  public static int color_7f060028 = 2131099688;
  public static int color_7f06006b = 2131099755;
  public static int color_7f060387 = 2131100551;
  public static int color_7f060029 = 2131099689;
  public static int color_7f06006c = 2131099756;
  public static int color_7f060388 = 2131100552;
  public static int color_7f06002a = 2131099690;
  public static int color_7f06006d = 2131099757;
  public static int color_7f060389 = 2131100553;
  public static int color_7f06002b = 2131099691;
  public static int color_7f06006e = 2131099758;
  public static int color_7f06038a = 2131100554;
  public static int color_7f06002c = 2131099692;
  public static int color_7f06006f = 2131099759;
  public static int color_7f06038b = 2131100555;
  public static int color_7f06002e = 2131099694;
  public static int color_7f060070 = 2131099760;
  public static int color_7f06038c = 2131100556;
  public static int color_7f06002f = 2131099695;
  public static int color_7f060071 = 2131099761;
  public static int color_7f06038d = 2131100557;
  public static int color_7f060030 = 2131099696;
  public static int color_7f060072 = 2131099762;
  public static int color_7f06038e = 2131100558;
  public static int color_7f060031 = 2131099697;
  public static int color_7f060073 = 2131099763;
  public static int color_7f06038f = 2131100559;
  public static int color_7f060038 = 2131099704;
  public static int color_7f060074 = 2131099764;
  public static int color_7f060390 = 2131100560;
  public static int color_7f060039 = 2131099705;
  public static int color_7f060075 = 2131099765;
  public static int color_7f060391 = 2131100561;
  public static int color_7f06003e = 2131099710;
  public static int color_7f060076 = 2131099766;
  public static int color_7f060394 = 2131100564;
  public static int color_7f060043 = 2131099715;
  public static int color_7f060077 = 2131099767;
  public static int color_7f060395 = 2131100565;
  public static int color_7f060044 = 2131099716;
  public static int color_7f060078 = 2131099768;
  public static int color_7f060396 = 2131100566;
  public static int color_7f060045 = 2131099717;
  public static int color_7f060079 = 2131099769;
  public static int color_7f060046 = 2131099718;
  public static int color_7f06007a = 2131099770;
  public static int color_7f060047 = 2131099719;
  /**
   * The run of names jumps here from 7f06007a to 7f060086.
   */
  public static int color_7f060086 = 2131099782;
  public static int color_7f060048 = 2131099720;
  public static int color_7f060087 = 2131099783;
  public static int color_7f060049 = 2131099721;
  public static int color_7f0600ae = 2131099822;
  public static int color_7f06004a = 2131099722;
  public static int color_7f0600b3 = 2131099827;
  public static int color_7f06004b = 2131099723;
  /**
   * The last pair, 7f06004b and 7f0600b4, sits one below the first pair, 7f06004c and 7f0600b5. A
   * new entry keeps the rule only if its decimal literal equals its name's hex digits, and a
   * literal of 2147483648 or more would not compile as an int.
   */
  public static int color_7f0600b4 = 2131099828;
}
