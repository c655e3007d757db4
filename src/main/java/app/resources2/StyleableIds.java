/*
 * Holds two kinds of public static data: int fields with small values from 0 to 58, and int[]
 * fields listing much larger integer values. Other code reads them by name; nothing here computes
 * or checks anything, and the class cannot be instantiated. Whether a field is an int or an int[]
 * shows only in its declared type, not in its attr or styleable prefix. Every field is non-final,
 * so a reassignment anywhere is seen by every later reader.
 */
package app.resources2;

/**
 * Private constructor; only the static fields are used.
 */
public final class StyleableIds {
  private StyleableIds() {
  }

  /**
   * Values repeat freely, e.g. attrA0, attrA3, attrb and attrC3 all hold 0, so a value alone never
   * identifies a field. The single uppercase names attrA to attrZ hold 12 to 37 in steps of one.
   */
  public static int attrA = 12;

  public static int attrA0 = 0;

  public static int attrA1 = 11;

  public static int attrA2 = 9;

  public static int attrA3 = 0;

  public static int attrB = 13;

  public static int attrB0 = 1;

  public static int attrB1 = 12;

  public static int attrB2 = 10;

  /**
   * attrb to attrk hold 0 to 9 in order; from attrp to attrz the run restarts at 1 and ends at 11,
   * while attrm and attro are both 0.
   */
  public static int attrb = 0;

  /**
   * attrb0 through attru0 rise by one from 39 to 58 across the file, with attra0 (38) declared
   * near the end just below them. 58 is the highest int value here and also the last valid
   * position in the 59-entry styleablen array below.
   */
  public static int attrb0 = 39;

  public static int attrb1 = 10;

  public static int attrb2 = 5;

  public static int attrC = 14;

  public static int attrC0 = 2;

  public static int attrC3 = 0;

  public static int attrc = 1;

  public static int attrc0 = 40;

  public static int attrc1 = 11;

  public static int attrc2 = 6;

  public static int attrc3 = 0;

  public static int attrD = 15;

  public static int attrD1 = 0;

  public static int attrD2 = 0;

  public static int attrd = 2;

  public static int attrd0 = 41;

  public static int attrd1 = 12;

  public static int attrd2 = 7;

  public static int attrd3 = 1;

  public static int attrE = 16;

  public static int attrE0 = 0;

  public static int attrE1 = 1;

  public static int attrE2 = 1;

  public static int attrE3 = 0;

  public static int attre = 3;

  public static int attre0 = 42;

  public static int attre1 = 13;

  public static int attre2 = 8;

  public static int attre3 = 2;

  public static int attrF = 17;

  public static int attrF0 = 1;

  public static int attrF1 = 2;

  public static int attrF2 = 2;

  public static int attrf = 4;

  public static int attrf0 = 43;

  public static int attrf1 = 14;

  public static int attrf3 = 3;

  public static int attrG = 18;

  public static int attrG1 = 3;

  public static int attrG3 = 0;

  public static int attrg = 5;

  public static int attrg0 = 44;

  public static int attrg1 = 15;

  public static int attrg2 = 0;

  public static int attrH = 19;

  public static int attrH0 = 0;

  public static int attrH1 = 4;

  public static int attrH2 = 0;

  public static int attrh = 6;

  public static int attrh0 = 45;

  public static int attrh2 = 1;

  public static int attrI = 20;

  public static int attrI0 = 1;

  public static int attrI1 = 5;

  public static int attrI2 = 1;

  public static int attrI3 = 0;

  public static int attri = 7;

  public static int attri0 = 46;

  public static int attri1 = 0;

  public static int attri2 = 2;

  public static int attrj = 8;

  public static int attrj0 = 47;

  public static int attrj2 = 3;

  public static int attrj3 = 0;

  public static int attrJ = 21;

  public static int attrJ0 = 2;

  public static int attrJ1 = 6;

  public static int attrJ2 = 2;

  public static int attrk = 9;

  public static int attrk0 = 48;

  public static int attrk1 = 0;

  public static int attrk2 = 4;

  public static int attrK = 22;

  public static int attrK0 = 3;

  public static int attrK1 = 7;

  public static int attrK2 = 3;

  public static int attrK3 = 0;

  public static int attrl0 = 49;

  public static int attrl1 = 1;

  public static int attrl2 = 5;

  public static int attrL = 23;

  public static int attrL0 = 4;

  public static int attrL1 = 8;

  public static int attrL2 = 4;

  public static int attrm = 0;

  public static int attrm0 = 50;

  public static int attrm1 = 2;

  public static int attrm2 = 6;

  public static int attrM = 24;

  public static int attrM1 = 9;

  public static int attrM2 = 5;

  /**
   * attrM3 and attrm3 both hold 0; the two names differ only by case.
   */
  public static int attrM3 = 0;

  public static int attrm3 = 0;

  public static int attrn0 = 51;

  public static int attrn1 = 3;

  public static int attrn2 = 7;

  public static int attrN = 25;

  public static int attrN0 = 0;

  public static int attrN1 = 10;

  public static int attrN2 = 6;

  public static int attro = 0;

  public static int attro0 = 52;

  public static int attro2 = 8;

  public static int attrO = 26;

  public static int attrO0 = 1;

  public static int attrO2 = 7;

  public static int attro3 = 0;

  public static int attrp = 1;

  public static int attrp0 = 53;

  public static int attrp1 = 0;

  public static int attrp2 = 9;

  public static int attrP = 27;

  public static int attrP0 = 2;

  public static int attrP1 = 0;

  public static int attrq = 2;

  public static int attrQ = 28;

  public static int attrQ1 = 1;

  public static int attrQ2 = 0;

  public static int attrq0 = 54;

  public static int attrq1 = 1;

  public static int attrq3 = 0;

  public static int attrR = 29;

  public static int attrR0 = 0;

  public static int attrR1 = 2;

  public static int attrr = 3;

  public static int attrr0 = 55;

  public static int attrr1 = 2;

  public static int attrr2 = 0;

  public static int attrS = 30;

  public static int attrS0 = 1;

  public static int attrS1 = 3;

  public static int attrS2 = 0;

  public static int attrs = 4;

  public static int attrs0 = 56;

  public static int attrs1 = 3;

  public static int attrs2 = 1;

  public static int attrs3 = 0;

  public static int attrT = 31;

  public static int attrT0 = 2;

  public static int attrT1 = 4;

  public static int attrt = 5;

  public static int attrt0 = 57;

  public static int attrt1 = 4;

  public static int attrt2 = 2;

  public static int attrU = 32;

  public static int attrU0 = 3;

  public static int attrU1 = 5;

  public static int attrU2 = 0;

  public static int attru = 6;

  public static int attru0 = 58;

  public static int attru1 = 5;

  public static int attru2 = 3;

  public static int attru3 = 0;

  public static int attrV = 33;

  public static int attrV0 = 4;

  public static int attrv = 7;

  public static int attrv1 = 6;

  public static int attrv2 = 4;

  public static int attrW = 34;

  public static int attrW0 = 5;

  public static int attrW1 = 0;

  public static int attrW2 = 0;

  public static int attrw = 8;

  /**
   * attrw0, attrx0 and attry0 hold 0, 1 and 2, not a continuation of the run that ends at attru0 =
   * 58.
   */
  public static int attrw0 = 0;

  public static int attrw1 = 7;

  public static int attrw2 = 5;

  public static int attrw3 = 0;

  public static int attrX = 35;

  public static int attrX0 = 6;

  public static int attrX1 = 1;

  public static int attrX2 = 1;

  public static int attrx = 9;

  public static int attrx0 = 1;

  public static int attrx1 = 8;

  public static int attrx2 = 6;

  public static int attrY = 36;

  public static int attrY0 = 7;

  public static int attrY1 = 2;

  public static int attrY2 = 2;

  public static int attry = 10;

  public static int attry0 = 2;

  public static int attry1 = 9;

  public static int attry2 = 7;

  public static int attry3 = 0;

  public static int attrZ = 37;

  public static int attrZ0 = 8;

  public static int attrZ1 = 3;

  public static int attrZ2 = 3;

  public static int attrz = 11;

  public static int attrz1 = 10;

  public static int attrz2 = 8;

  public static int attra0 = 38;

  public static int attra1 = 9;

  public static int attra2 = 4;

  public static int attra3 = 4;

  /**
   * Each int[] here with more than one entry is listed in ascending order. The arrays and their
   * contents can be changed by any code, since the fields are non-final and read directly.
   */
  public static int[] styleableA = {
      2130968688, 2130968689, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
      2130969302, 2130969303, 2130969633
  };

  public static int[] styleablel = {2130968709};

  /**
   * 59 consecutive values, 2130968750 to 2130968808, so valid positions run from 0 to 58.
   */
  public static int[] styleablen = {
      2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756,
      2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765,
      2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
      2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783,
      2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792,
      2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801,
      2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808
  };

  public static int[] styleableG0 = {2130968635, 2130968637, 2130969713, 2130969973, 2130970017};

  public static int[] styleableM0 = {2130968912, 2130969288, 2130969909};

  /**
   * 16 entries in ascending order; the first two values are far below the other fourteen, so they
   * stay first to keep that order.
   */
  public static int[] styleableQ0 = {
      16843056, 16843090, 2130969017, 2130969019, 2130969249, 2130969315, 2130969317,
      2130969328, 2130969337, 2130969346, 2130969445, 2130969449, 2130969498, 2130969797,
      2130969908, 2130970141
  };

  public static int[] styleableV0 = {2130969420, 2130969421, 2130969422};

  /**
   * styleableZ0 and styleableD0 interleave: this array takes 2130968866, 2130969167 and
   * 2130969168, and styleableD0 takes 2130968867 and 2130969166.
   */
  public static int[] styleableZ0 = {2130968866, 2130969167, 2130969168};

  public static int[] styleableD0 = {2130968867, 2130969166};

  public static int[] styleableh1 = {2130969621};

  public static int[] styleablej1 = {2130969670, 2130969734, 2130969846, 2130969876};

  /**
   * The values 2130969676 and 2130969677, skipped in this run, appear in styleableO1 instead,
   * together with 2130969671, 2130969672, 2130969688 and 2130969689 just outside it.
   */
  public static int[] styleableo1 =
      {2130969673, 2130969674, 2130969675, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682,
          2130969683, 2130969684, 2130969685, 2130969686, 2130969687
      };

  public static int[] styleableC1 =
      {2130969125, 2130969126, 2130969163, 2130969164, 2130969165, 2130969690, 2130969691,
          2130969692, 2130969693, 2130969699, 2130969700
      };

  public static int[] styleableO1 =
      {2130969671, 2130969672, 2130969676, 2130969677, 2130969688, 2130969689};

  /**
   * A 9-entry int[] even though attrV and attrV0 are ints, and the lowercase attrv1 and attrv2 are
   * ints too, so check case and type before using one of these names.
   */
  public static int[] attrV1 =
      {2130969052, 2130969053, 2130969556, 2130969568, 2130969819, 2130969821, 2130969822,
          2130970067, 2130970167
      };

  public static int[] styleablef2 =
      {2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708,
          2130969709, 2130969710, 2130969711
      };

  public static int[] styleableq2 =
      {2130969055, 2130969161, 2130969162, 2130969256, 2130969257, 2130969258, 2130969259,
          2130969306, 2130969307, 2130969448, 2130969634
      };

  public static int[] styleableC2 = {2130969764, 2130969765, 2130969766};

  public static int[] attrG2 =
      {2130969637, 2130969694, 2130969722, 2130969741, 2130969744, 2130969747, 2130969748,
          2130969788
      };

  /**
   * attrP2, attrR2 and attrT2 are one-entry arrays, so index 0 is the only valid read.
   */
  public static int[] attrP2 = {2130969853};

  public static int[] attrR2 = {2130969745};

  public static int[] attrT2 = {2130969312};

  /**
   * Five consecutive values, 2130969347 to 2130969351.
   */
  public static int[] attrV2 = {2130969347, 2130969348, 2130969349, 2130969350, 2130969351};

  public static int[] attrb3 = {2130969440, 2130970086, 2130970143, 2130970144};

  /**
   * styleableg3, styleableh3 and styleablek3 have length 0; any indexed read throws
   * ArrayIndexOutOfBoundsException, so callers cannot assume an entry exists.
   */
  public static int[] styleableg3 = {};

  public static int[] styleableh3 = {};

  public static int[] attri3 = {2130969648};

  public static int[] styleablek3 = {};

  /**
   * From styleablel3 to styleableL3 each array holds one value, rising by one per declaration from
   * 2130969772 to 2130969785; attrF3 and attrJ3 fall inside this run despite their prefix.
   */
  public static int[] styleablel3 = {2130969772};

  public static int[] styleablen3 = {2130969773};

  public static int[] styleablep3 = {2130969774};

  public static int[] styleabler3 = {2130969775};

  public static int[] styleablet3 = {2130969776};

  public static int[] styleablev3 = {2130969777};

  public static int[] styleablex3 = {2130969778};

  public static int[] styleablez3 = {2130969779};

  public static int[] styleableB3 = {2130969780};

  public static int[] styleableD3 = {2130969781};

  public static int[] attrF3 = {2130969782};

  public static int[] styleableH3 = {2130969783};

  public static int[] attrJ3 = {2130969784};

  public static int[] styleableL3 = {2130969785};
}
