/*
 * Maps CollateralType ordinals to case numbers when the class loads: ELECTRONIC_CHEQUE to 1,
 * PROMISSORY_NOTE to 2 and FUND to 3, the same numbering as CollateralTypeAndStatusMap's type
 * table; other ordinals read 0.
 */
package digital.neobank.features.collatral;

// Ordinal lookup table used by switches over CollateralType.
public abstract class CollateralTypeMap {
  public static final int[] $SwitchMap$digital$neobank$features$collatral$CollateralType;

  static {
    int[] typeMap = new int[CollateralType.values().length];
    try {
      typeMap[CollateralType.ELECTRONIC_CHEQUE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      typeMap[CollateralType.PROMISSORY_NOTE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      typeMap[CollateralType.FUND.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$digital$neobank$features$collatral$CollateralType = typeMap;
  }
}
