/*
 * Holds 202 public static int fields, each named dimen_ followed by eight hex digits and set to
 * the decimal form of those digits. The class has no logic, and callers read the numbers by field
 * name. For dimen_7f0400c5, 0x7f000000 is 2130706432 and 0x0400c5 is 262341, which gives
 * 2130968773. Values run from 2130968635 for dimen_7f04003b up to 2130970167 for dimen_7f040637.
 * Every name begins with 7f04, so none of these values collides with one in the other classes of
 * this package.
 */
package app.resources2;

/**
 * The class is final and has only a private constructor, so no outside code can subclass it or
 * make an instance. All state is in static fields shared by the whole program.
 */
public final class DimenIds {

  private DimenIds() {
    // This class shouldn't be instantiated
  }

  /**
   * The fields are not final, so they are not compile-time constants. Other classes load the value
   * at run time rather than inlining it, and the names can't appear as switch case labels or
   * annotation values. An assignment anywhere changes the value for every later reader.
   */
  public static int dimen_7f0400c5 = 2130968773;
  /**
   * Up to dimen_7f040637, the lines come in groups of four that advance four ascending runs
   * together: one from 7f0400c5, one from 7f04024f, one from 7f04044e and one from 7f0404b8.
   * Adjacent lines therefore differ widely in value.
   */
  public static int dimen_7f04024f = 2130969167;
  public static int dimen_7f04044e = 2130969678;
  public static int dimen_7f0404b8 = 2130969784;
  public static int dimen_7f0400c6 = 2130968774;
  public static int dimen_7f040250 = 2130969168;
  public static int dimen_7f04044f = 2130969679;
  public static int dimen_7f0404b9 = 2130969785;
  public static int dimen_7f0400c7 = 2130968775;
  public static int dimen_7f0402a1 = 2130969249;
  public static int dimen_7f040450 = 2130969680;
  public static int dimen_7f0404bc = 2130969788;
  public static int dimen_7f0400c8 = 2130968776;
  public static int dimen_7f0402a8 = 2130969256;
  public static int dimen_7f040451 = 2130969681;
  public static int dimen_7f0404c5 = 2130969797;
  public static int dimen_7f0400c9 = 2130968777;
  public static int dimen_7f0402a9 = 2130969257;
  public static int dimen_7f040452 = 2130969682;
  public static int dimen_7f0404db = 2130969819;
  public static int dimen_7f0400ca = 2130968778;
  public static int dimen_7f0402aa = 2130969258;
  public static int dimen_7f040453 = 2130969683;
  public static int dimen_7f0404dd = 2130969821;
  public static int dimen_7f0400cb = 2130968779;
  public static int dimen_7f0402ab = 2130969259;
  public static int dimen_7f040454 = 2130969684;
  public static int dimen_7f0404de = 2130969822;
  public static int dimen_7f0400cc = 2130968780;
  public static int dimen_7f0402c8 = 2130969288;
  public static int dimen_7f040455 = 2130969685;
  public static int dimen_7f0404f6 = 2130969846;
  public static int dimen_7f0400cd = 2130968781;
  public static int dimen_7f0402d1 = 2130969297;
  public static int dimen_7f040456 = 2130969686;
  public static int dimen_7f0404fd = 2130969853;
  public static int dimen_7f0400ce = 2130968782;
  public static int dimen_7f0402d2 = 2130969298;
  public static int dimen_7f040457 = 2130969687;
  public static int dimen_7f040514 = 2130969876;
  public static int dimen_7f0400cf = 2130968783;
  public static int dimen_7f0402d3 = 2130969299;
  public static int dimen_7f040458 = 2130969688;
  public static int dimen_7f040534 = 2130969908;
  public static int dimen_7f0400d0 = 2130968784;
  public static int dimen_7f0402d4 = 2130969300;
  public static int dimen_7f040459 = 2130969689;
  public static int dimen_7f040535 = 2130969909;
  public static int dimen_7f0400d1 = 2130968785;
  public static int dimen_7f0402d5 = 2130969301;
  public static int dimen_7f04045a = 2130969690;
  public static int dimen_7f040575 = 2130969973;
  public static int dimen_7f0400d2 = 2130968786;
  public static int dimen_7f0402d6 = 2130969302;
  public static int dimen_7f04045b = 2130969691;
  public static int dimen_7f0405a1 = 2130970017;
  public static int dimen_7f0400d3 = 2130968787;
  public static int dimen_7f0402d7 = 2130969303;
  public static int dimen_7f04045c = 2130969692;
  public static int dimen_7f0405d3 = 2130970067;
  public static int dimen_7f0400d4 = 2130968788;
  public static int dimen_7f0402da = 2130969306;
  public static int dimen_7f04045d = 2130969693;
  public static int dimen_7f0405e6 = 2130970086;
  public static int dimen_7f0400d5 = 2130968789;
  public static int dimen_7f0402db = 2130969307;
  public static int dimen_7f04045e = 2130969694;
  public static int dimen_7f04061d = 2130970141;
  public static int dimen_7f0400d6 = 2130968790;
  public static int dimen_7f0402e0 = 2130969312;
  public static int dimen_7f040463 = 2130969699;
  public static int dimen_7f04061f = 2130970143;
  public static int dimen_7f0400d7 = 2130968791;
  public static int dimen_7f0402e3 = 2130969315;
  public static int dimen_7f040464 = 2130969700;
  public static int dimen_7f040620 = 2130970144;
  public static int dimen_7f0400d8 = 2130968792;
  public static int dimen_7f0402e5 = 2130969317;
  public static int dimen_7f040466 = 2130969702;
  /**
   * This is the largest value in the class, 0x7f040637 or 2130970167. After it the fourth run
   * ends, and the groups hold three names until dimen_7f04003b.
   */
  public static int dimen_7f040637 = 2130970167;
  public static int dimen_7f0400d9 = 2130968793;
  public static int dimen_7f0402f0 = 2130969328;
  public static int dimen_7f040467 = 2130969703;
  public static int dimen_7f0400da = 2130968794;
  public static int dimen_7f0402f9 = 2130969337;
  public static int dimen_7f040468 = 2130969704;
  public static int dimen_7f0400db = 2130968795;
  public static int dimen_7f040302 = 2130969346;
  public static int dimen_7f040469 = 2130969705;
  public static int dimen_7f0400dc = 2130968796;
  public static int dimen_7f040303 = 2130969347;
  public static int dimen_7f04046a = 2130969706;
  public static int dimen_7f0400dd = 2130968797;
  public static int dimen_7f040304 = 2130969348;
  public static int dimen_7f04046b = 2130969707;
  public static int dimen_7f0400de = 2130968798;
  public static int dimen_7f040305 = 2130969349;
  public static int dimen_7f04046c = 2130969708;
  /**
   * dimen_7f04003b holds the smallest value, 2130968635, even though it is declared here. From
   * this line the groups hold four names again, and the new first run climbs from 7f04003b to
   * 7f0400c4.
   */
  public static int dimen_7f04003b = 2130968635;
  public static int dimen_7f0400df = 2130968799;
  public static int dimen_7f040306 = 2130969350;
  public static int dimen_7f04046d = 2130969709;
  public static int dimen_7f04003d = 2130968637;
  public static int dimen_7f0400e0 = 2130968800;
  public static int dimen_7f040307 = 2130969351;
  public static int dimen_7f04046e = 2130969710;
  public static int dimen_7f040070 = 2130968688;
  public static int dimen_7f0400e1 = 2130968801;
  public static int dimen_7f04034c = 2130969420;
  public static int dimen_7f04046f = 2130969711;
  public static int dimen_7f040071 = 2130968689;
  public static int dimen_7f0400e2 = 2130968802;
  public static int dimen_7f04034d = 2130969421;
  /**
   * 7f040470 is absent between 7f04046f and 7f040471. A new field filling such a gap must still
   * pair its hex suffix with the matching decimal value.
   */
  public static int dimen_7f040471 = 2130969713;
  public static int dimen_7f040085 = 2130968709;
  public static int dimen_7f0400e3 = 2130968803;
  public static int dimen_7f04034e = 2130969422;
  public static int dimen_7f04047a = 2130969722;
  public static int dimen_7f0400ae = 2130968750;
  public static int dimen_7f0400e4 = 2130968804;
  public static int dimen_7f040360 = 2130969440;
  /**
   * Two fields with the same name would not compile, and because each value follows its name, no
   * two fields here share a value. A copied line with only the number edited would break that
   * pairing without any error.
   */
  public static int dimen_7f040486 = 2130969734;
  public static int dimen_7f0400af = 2130968751;
  public static int dimen_7f0400e5 = 2130968805;
  public static int dimen_7f040365 = 2130969445;
  public static int dimen_7f04048d = 2130969741;
  public static int dimen_7f0400b1 = 2130968753;
  public static int dimen_7f0400e6 = 2130968806;
  public static int dimen_7f040368 = 2130969448;
  public static int dimen_7f040490 = 2130969744;
  public static int dimen_7f0400b2 = 2130968754;
  public static int dimen_7f0400e7 = 2130968807;
  public static int dimen_7f040369 = 2130969449;
  public static int dimen_7f040491 = 2130969745;
  public static int dimen_7f0400b4 = 2130968756;
  public static int dimen_7f0400e8 = 2130968808;
  public static int dimen_7f04039a = 2130969498;
  public static int dimen_7f040493 = 2130969747;
  public static int dimen_7f0400b5 = 2130968757;
  public static int dimen_7f040122 = 2130968866;
  public static int dimen_7f0403d4 = 2130969556;
  public static int dimen_7f040494 = 2130969748;
  public static int dimen_7f0400b6 = 2130968758;
  public static int dimen_7f040123 = 2130968867;
  public static int dimen_7f0403e0 = 2130969568;
  public static int dimen_7f0404a4 = 2130969764;
  public static int dimen_7f0400b7 = 2130968759;
  public static int dimen_7f040150 = 2130968912;
  public static int dimen_7f040415 = 2130969621;
  public static int dimen_7f0404a5 = 2130969765;
  public static int dimen_7f0400b8 = 2130968760;
  public static int dimen_7f0401b9 = 2130969017;
  public static int dimen_7f040421 = 2130969633;
  public static int dimen_7f0404a6 = 2130969766;
  public static int dimen_7f0400b9 = 2130968761;
  public static int dimen_7f0401bb = 2130969019;
  public static int dimen_7f040422 = 2130969634;
  public static int dimen_7f0404ac = 2130969772;
  public static int dimen_7f0400ba = 2130968762;
  public static int dimen_7f0401dc = 2130969052;
  public static int dimen_7f040425 = 2130969637;
  public static int dimen_7f0404ad = 2130969773;
  public static int dimen_7f0400bb = 2130968763;
  public static int dimen_7f0401dd = 2130969053;
  public static int dimen_7f040426 = 2130969638;
  public static int dimen_7f0404ae = 2130969774;
  public static int dimen_7f0400bc = 2130968764;
  public static int dimen_7f0401df = 2130969055;
  public static int dimen_7f040430 = 2130969648;
  public static int dimen_7f0404af = 2130969775;
  public static int dimen_7f0400bd = 2130968765;
  /**
   * Worked check of the rule: 0x040225 is 262144 plus 549, or 262693, and 2130706432 plus 262693
   * is 2130969125.
   */
  public static int dimen_7f040225 = 2130969125;
  public static int dimen_7f040446 = 2130969670;
  public static int dimen_7f0404b0 = 2130969776;
  public static int dimen_7f0400be = 2130968766;
  public static int dimen_7f040226 = 2130969126;
  public static int dimen_7f040447 = 2130969671;
  public static int dimen_7f0404b1 = 2130969777;
  public static int dimen_7f0400bf = 2130968767;
  public static int dimen_7f040249 = 2130969161;
  public static int dimen_7f040448 = 2130969672;
  public static int dimen_7f0404b2 = 2130969778;
  public static int dimen_7f0400c0 = 2130968768;
  public static int dimen_7f04024a = 2130969162;
  public static int dimen_7f040449 = 2130969673;
  public static int dimen_7f0404b3 = 2130969779;
  public static int dimen_7f0400c1 = 2130968769;
  public static int dimen_7f04024b = 2130969163;
  public static int dimen_7f04044a = 2130969674;
  public static int dimen_7f0404b4 = 2130969780;
  public static int dimen_7f0400c2 = 2130968770;
  public static int dimen_7f04024c = 2130969164;
  public static int dimen_7f04044b = 2130969675;
  public static int dimen_7f0404b5 = 2130969781;
  public static int dimen_7f0400c3 = 2130968771;
  public static int dimen_7f04024d = 2130969165;
  public static int dimen_7f04044c = 2130969676;
  public static int dimen_7f0404b6 = 2130969782;
  public static int dimen_7f0400c4 = 2130968772;
  public static int dimen_7f04024e = 2130969166;
  public static int dimen_7f04044d = 2130969677;
  /**
   * The last group, 7f0400c4, 7f04024e, 7f04044d and 7f0404b7, sits exactly one below the first
   * group declared, 7f0400c5, 7f04024f, 7f04044e and 7f0404b8. A literal of 2147483648 or more
   * would not compile as an int.
   */
  public static int dimen_7f0404b7 = 2130969783;
}
