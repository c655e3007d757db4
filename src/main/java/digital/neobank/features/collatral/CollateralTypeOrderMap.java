/*
 * Assigns case 1 to PROMISSORY_NOTE, 2 to ELECTRONIC_CHEQUE and 3 to FUND by ordinal at class
 * load. A switch using this table must use these numbers, which differ from CollateralTypeMap's,
 * and unmapped ordinals read 0.
 */
package digital.neobank.features.collatral;

// Ordinal lookup table used by switches over CollateralType.
public abstract class CollateralTypeOrderMap {
  public static final int[] $SwitchMap$digital$neobank$features$collatral$CollateralType;

  static {
    int[] typeMap = new int[CollateralType.values().length];
    try {
      typeMap[CollateralType.PROMISSORY_NOTE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      typeMap[CollateralType.ELECTRONIC_CHEQUE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      typeMap[CollateralType.FUND.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$digital$neobank$features$collatral$CollateralType = typeMap;
  }
}
