/*
 * Fills an array indexed by CollateralType ordinal at class load, with 1 for PROMISSORY_NOTE, 2
 * for FUND and 3 for ELECTRONIC_CHEQUE. Other ordinals stay 0, and a NoSuchFieldError for one
 * constant just leaves its slot at 0.
 */
package digital.neobank.features.collatral;

// Ordinal lookup table used by switches over CollateralType.
public abstract class CollateralTypeAltMap {
  public static final int[] $SwitchMap$digital$neobank$features$collatral$CollateralType;

  static {
    int[] typeMap = new int[CollateralType.values().length];
    try {
      typeMap[CollateralType.PROMISSORY_NOTE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      typeMap[CollateralType.FUND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      typeMap[CollateralType.ELECTRONIC_CHEQUE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$digital$neobank$features$collatral$CollateralType = typeMap;
  }
}
