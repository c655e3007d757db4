/*
 * Holds 193 public static int fields, each named drawable_ plus eight hex digits and set to the
 * decimal form of those digits. Callers read the numbers by name, and nothing in the class
 * computes or changes them. For drawable_7f070077, 0x7f000000 is 2130706432 and 0x070077 is
 * 458871, which gives 2131165303. Values span 2131165184 for drawable_7f070000 to 2131166223 for
 * drawable_7f07040f. Every name starts with 7f07, which keeps these values apart from those in the
 * other classes of this package.
 */
package app.resources2;

/**
 * The class is final and its constructor is private, so there are no subclasses or outside
 * instances. Every field is static and shared by all code that loads the class.
 */
public final class DrawableIds {

  private DrawableIds() {
    // This class shouldn't be instantiated
  }

  /**
   * These fields are not final, so other classes read them at run time instead of inlining
   * constants. The names can't be switch case labels or annotation values, and an assignment from
   * any code changes what every later read returns.
   */
  public static int drawable_7f070077 = 2131165303;
  /**
   * The lines come in groups of four that advance four ascending runs together, starting at
   * 7f070077, 7f07010c, 7f0703c1 and 7f0703fd. The fourth run continues from 7f070406.
   */
  public static int drawable_7f07010c = 2131165452;
  public static int drawable_7f0703c1 = 2131166145;
  public static int drawable_7f0703fd = 2131166205;
  public static int drawable_7f070078 = 2131165304;
  public static int drawable_7f07010d = 2131165453;
  public static int drawable_7f0703c2 = 2131166146;
  public static int drawable_7f070406 = 2131166214;
  public static int drawable_7f070079 = 2131165305;
  public static int drawable_7f07010e = 2131165454;
  public static int drawable_7f0703c3 = 2131166147;
  public static int drawable_7f070407 = 2131166215;
  public static int drawable_7f07007a = 2131165306;
  public static int drawable_7f070112 = 2131165458;
  public static int drawable_7f0703c4 = 2131166148;
  public static int drawable_7f070408 = 2131166216;
  public static int drawable_7f0700ac = 2131165356;
  public static int drawable_7f070113 = 2131165459;
  public static int drawable_7f0703c5 = 2131166149;
  public static int drawable_7f070409 = 2131166217;
  public static int drawable_7f0700ad = 2131165357;
  public static int drawable_7f070114 = 2131165460;
  public static int drawable_7f0703c6 = 2131166150;
  public static int drawable_7f07040a = 2131166218;
  public static int drawable_7f0700b0 = 2131165360;
  public static int drawable_7f070115 = 2131165461;
  public static int drawable_7f0703c7 = 2131166151;
  public static int drawable_7f07040b = 2131166219;
  public static int drawable_7f0700b1 = 2131165361;
  public static int drawable_7f070116 = 2131165462;
  public static int drawable_7f0703c8 = 2131166152;
  public static int drawable_7f07040c = 2131166220;
  public static int drawable_7f0700b2 = 2131165362;
  public static int drawable_7f070117 = 2131165463;
  public static int drawable_7f0703c9 = 2131166153;
  public static int drawable_7f07040d = 2131166221;
  public static int drawable_7f0700b3 = 2131165363;
  public static int drawable_7f07029c = 2131165852;
  public static int drawable_7f0703ca = 2131166154;
  public static int drawable_7f07040e = 2131166222;
  public static int drawable_7f0700b4 = 2131165364;
  public static int drawable_7f07029d = 2131165853;
  public static int drawable_7f0703cb = 2131166155;
  /**
   * This is the largest value, 0x7f07040f or 2131166223. The fourth run ends here, so the next
   * groups hold three names.
   */
  public static int drawable_7f07040f = 2131166223;
  public static int drawable_7f0700b5 = 2131165365;
  public static int drawable_7f07029e = 2131165854;
  /**
   * 7f0703cc is absent between 7f0703cb and 7f0703cd.
   */
  public static int drawable_7f0703cd = 2131166157;
  public static int drawable_7f0700b6 = 2131165366;
  public static int drawable_7f07029f = 2131165855;
  public static int drawable_7f0703ce = 2131166158;
  public static int drawable_7f0700b7 = 2131165367;
  public static int drawable_7f0702a0 = 2131165856;
  public static int drawable_7f0703cf = 2131166159;
  public static int drawable_7f0700db = 2131165403;
  public static int drawable_7f0702a1 = 2131165857;
  public static int drawable_7f0703d0 = 2131166160;
  public static int drawable_7f0700dc = 2131165404;
  public static int drawable_7f0702a2 = 2131165858;
  public static int drawable_7f0703d1 = 2131166161;
  public static int drawable_7f0700dd = 2131165405;
  public static int drawable_7f0702a3 = 2131165859;
  public static int drawable_7f0703d2 = 2131166162;
  public static int drawable_7f0700de = 2131165406;
  public static int drawable_7f0702a4 = 2131165860;
  public static int drawable_7f0703d3 = 2131166163;
  public static int drawable_7f0700df = 2131165407;
  public static int drawable_7f0702a5 = 2131165861;
  public static int drawable_7f0703db = 2131166171;
  public static int drawable_7f0700e0 = 2131165408;
  public static int drawable_7f0702a6 = 2131165862;
  public static int drawable_7f0703dc = 2131166172;
  public static int drawable_7f0700e1 = 2131165409;
  public static int drawable_7f0702a7 = 2131165863;
  public static int drawable_7f0703dd = 2131166173;
  public static int drawable_7f0700e2 = 2131165410;
  public static int drawable_7f0702a8 = 2131165864;
  public static int drawable_7f0703de = 2131166174;
  public static int drawable_7f0700e7 = 2131165415;
  public static int drawable_7f0702a9 = 2131165865;
  public static int drawable_7f0703df = 2131166175;
  public static int drawable_7f0700e8 = 2131165416;
  public static int drawable_7f0702cf = 2131165903;
  public static int drawable_7f0703e0 = 2131166176;
  public static int drawable_7f0700e9 = 2131165417;
  public static int drawable_7f0702d0 = 2131165904;
  public static int drawable_7f0703e1 = 2131166177;
  public static int drawable_7f0700ea = 2131165418;
  public static int drawable_7f0702d1 = 2131165905;
  public static int drawable_7f0703e2 = 2131166178;
  /**
   * drawable_7f070000 holds the smallest value, 2131165184. With it the groups return to four
   * names, and the new first run continues through 7f070003 and then from 7f070055 to 7f070076.
   */
  public static int drawable_7f070000 = 2131165184;
  public static int drawable_7f0700eb = 2131165419;
  public static int drawable_7f0702d2 = 2131165906;
  public static int drawable_7f0703e3 = 2131166179;
  public static int drawable_7f070001 = 2131165185;
  public static int drawable_7f0700ec = 2131165420;
  public static int drawable_7f0702d3 = 2131165907;
  public static int drawable_7f0703e4 = 2131166180;
  public static int drawable_7f070002 = 2131165186;
  public static int drawable_7f0700ed = 2131165421;
  public static int drawable_7f0702d4 = 2131165908;
  public static int drawable_7f0703e5 = 2131166181;
  public static int drawable_7f070003 = 2131165187;
  public static int drawable_7f0700ee = 2131165422;
  public static int drawable_7f0702d5 = 2131165909;
  public static int drawable_7f0703e6 = 2131166182;
  /**
   * The first run jumps here from 7f070003 to 7f070055.
   */
  public static int drawable_7f070055 = 2131165269;
  public static int drawable_7f0700ef = 2131165423;
  public static int drawable_7f0702d6 = 2131165910;
  public static int drawable_7f0703e7 = 2131166183;
  public static int drawable_7f070056 = 2131165270;
  public static int drawable_7f0700f0 = 2131165424;
  public static int drawable_7f0702d7 = 2131165911;
  public static int drawable_7f0703e8 = 2131166184;
  public static int drawable_7f070058 = 2131165272;
  public static int drawable_7f0700f8 = 2131165432;
  public static int drawable_7f0702d8 = 2131165912;
  public static int drawable_7f0703e9 = 2131166185;
  public static int drawable_7f070059 = 2131165273;
  public static int drawable_7f0700f9 = 2131165433;
  public static int drawable_7f0702d9 = 2131165913;
  public static int drawable_7f0703ea = 2131166186;
  public static int drawable_7f07005a = 2131165274;
  public static int drawable_7f0700fa = 2131165434;
  public static int drawable_7f0702da = 2131165914;
  public static int drawable_7f0703eb = 2131166187;
  public static int drawable_7f07005b = 2131165275;
  public static int drawable_7f0700fb = 2131165435;
  public static int drawable_7f0702db = 2131165915;
  public static int drawable_7f0703ec = 2131166188;
  public static int drawable_7f07005c = 2131165276;
  public static int drawable_7f0700fc = 2131165436;
  public static int drawable_7f0702dc = 2131165916;
  public static int drawable_7f0703ed = 2131166189;
  public static int drawable_7f07005d = 2131165277;
  public static int drawable_7f0700fd = 2131165437;
  /**
   * The third run leaves 7f0702dc and continues at 7f0703a3, then skips from 7f0703a5 to 7f0703b5.
   */
  public static int drawable_7f0703a3 = 2131166115;
  public static int drawable_7f0703ee = 2131166190;
  public static int drawable_7f07005e = 2131165278;
  public static int drawable_7f0700fe = 2131165438;
  public static int drawable_7f0703a4 = 2131166116;
  public static int drawable_7f0703ef = 2131166191;
  public static int drawable_7f07005f = 2131165279;
  public static int drawable_7f0700ff = 2131165439;
  public static int drawable_7f0703a5 = 2131166117;
  public static int drawable_7f0703f0 = 2131166192;
  public static int drawable_7f070060 = 2131165280;
  public static int drawable_7f070100 = 2131165440;
  public static int drawable_7f0703b5 = 2131166133;
  public static int drawable_7f0703f1 = 2131166193;
  /**
   * Duplicate names would not compile, and because each value follows its name, no two fields
   * share a value. A line copied with only its number edited would silently break the pairing.
   */
  public static int drawable_7f070061 = 2131165281;
  public static int drawable_7f070101 = 2131165441;
  public static int drawable_7f0703b6 = 2131166134;
  public static int drawable_7f0703f2 = 2131166194;
  public static int drawable_7f070062 = 2131165282;
  public static int drawable_7f070102 = 2131165442;
  public static int drawable_7f0703b7 = 2131166135;
  public static int drawable_7f0703f3 = 2131166195;
  public static int drawable_7f070063 = 2131165283;
  public static int drawable_7f070103 = 2131165443;
  public static int drawable_7f0703b8 = 2131166136;
  public static int drawable_7f0703f4 = 2131166196;
  public static int drawable_7f070064 = 2131165284;
  public static int drawable_7f070104 = 2131165444;
  public static int drawable_7f0703b9 = 2131166137;
  public static int drawable_7f0703f5 = 2131166197;
  public static int drawable_7f070065 = 2131165285;
  public static int drawable_7f070105 = 2131165445;
  public static int drawable_7f0703ba = 2131166138;
  public static int drawable_7f0703f6 = 2131166198;
  public static int drawable_7f070066 = 2131165286;
  public static int drawable_7f070106 = 2131165446;
  public static int drawable_7f0703bb = 2131166139;
  public static int drawable_7f0703f7 = 2131166199;
  public static int drawable_7f070067 = 2131165287;
  public static int drawable_7f070107 = 2131165447;
  public static int drawable_7f0703bc = 2131166140;
  public static int drawable_7f0703f8 = 2131166200;
  public static int drawable_7f070068 = 2131165288;
  public static int drawable_7f070108 = 2131165448;
  public static int drawable_7f0703bd = 2131166141;
  public static int drawable_7f0703f9 = 2131166201;
  public static int drawable_7f070074 = 2131165300;
  public static int drawable_7f070109 = 2131165449;
  public static int drawable_7f0703be = 2131166142;
  public static int drawable_7f0703fa = 2131166202;
  public static int drawable_7f070075 = 2131165301;
  public static int drawable_7f07010a = 2131165450;
  public static int drawable_7f0703bf = 2131166143;
  public static int drawable_7f0703fb = 2131166203;
  public static int drawable_7f070076 = 2131165302;
  public static int drawable_7f07010b = 2131165451;
  public static int drawable_7f0703c0 = 2131166144;
  /**
   * The last group, 7f070076, 7f07010b, 7f0703c0 and 7f0703fc, sits exactly one below the first
   * group declared, 7f070077, 7f07010c, 7f0703c1 and 7f0703fd. A literal of 2147483648 or more
   * would not compile as an int.
   */
  public static int drawable_7f0703fc = 2131166204;
}
