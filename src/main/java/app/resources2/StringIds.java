/*
 * Holds 54 public static int fields, each named string_ plus eight hex digits and set to their
 * decimal form. Callers read them by name, and nothing here alters them, though they are not final
 * and any code could. The names cover 7f130000 through 7f130036, except 7f13000d. For
 * string_7f13001b, 2131951616 plus 27 gives 2131951643.
 */
package app.resources2;

public final class StringIds {

  private StringIds() {
    // This class shouldn't be instantiated
  }

  /**
   * The declarations begin mid-range at 7f13001b and count up through 7f130034 before the low
   * names appear.
   */
  public static int string_7f13001b = 2131951643;
  public static int string_7f13001c = 2131951644;
  public static int string_7f13001d = 2131951645;
  public static int string_7f13001e = 2131951646;
  public static int string_7f13001f = 2131951647;
  public static int string_7f130020 = 2131951648;
  public static int string_7f130021 = 2131951649;
  public static int string_7f130022 = 2131951650;
  public static int string_7f130023 = 2131951651;
  public static int string_7f130024 = 2131951652;
  public static int string_7f130025 = 2131951653;
  public static int string_7f130026 = 2131951654;
  public static int string_7f130027 = 2131951655;
  public static int string_7f130028 = 2131951656;
  public static int string_7f130029 = 2131951657;
  public static int string_7f13002a = 2131951658;
  public static int string_7f13002b = 2131951659;
  public static int string_7f13002c = 2131951660;
  public static int string_7f13002d = 2131951661;
  public static int string_7f13002e = 2131951662;
  public static int string_7f13002f = 2131951663;
  public static int string_7f130030 = 2131951664;
  public static int string_7f130031 = 2131951665;
  public static int string_7f130032 = 2131951666;
  public static int string_7f130033 = 2131951667;
  public static int string_7f130034 = 2131951668;
  /**
   * From here the low names, starting at 7f130000, are interleaved with the last high ones,
   * 7f130035 and 7f130036.
   */
  public static int string_7f130000 = 2131951616;
  public static int string_7f130035 = 2131951669;
  public static int string_7f130001 = 2131951617;
  public static int string_7f130036 = 2131951670;
  public static int string_7f130002 = 2131951618;
  public static int string_7f130003 = 2131951619;
  public static int string_7f130004 = 2131951620;
  public static int string_7f130005 = 2131951621;
  public static int string_7f130006 = 2131951622;
  public static int string_7f130007 = 2131951623;
  public static int string_7f130008 = 2131951624;
  public static int string_7f130009 = 2131951625;
  public static int string_7f13000a = 2131951626;
  public static int string_7f13000b = 2131951627;
  public static int string_7f13000c = 2131951628;
  /**
   * 7f13000d is absent, so 7f13000c is followed by 7f13000e.
   */
  public static int string_7f13000e = 2131951630;
  public static int string_7f13000f = 2131951631;
  public static int string_7f130010 = 2131951632;
  public static int string_7f130011 = 2131951633;
  public static int string_7f130012 = 2131951634;
  public static int string_7f130013 = 2131951635;
  public static int string_7f130014 = 2131951636;
  public static int string_7f130015 = 2131951637;
  public static int string_7f130016 = 2131951638;
  public static int string_7f130017 = 2131951639;
  public static int string_7f130018 = 2131951640;
  public static int string_7f130019 = 2131951641;
  /**
   * The final entry, 7f13001a, sits one below the first entry declared, 7f13001b.
   */
  public static int string_7f13001a = 2131951642;
}
