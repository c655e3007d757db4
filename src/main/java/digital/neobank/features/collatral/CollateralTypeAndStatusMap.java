/*
 * Builds two independent ordinal-to-case tables in one static block. CollateralType gets 1 for
 * ELECTRONIC_CHEQUE, 2 for PROMISSORY_NOTE and 3 for FUND. Status gets 1 for ACTIVE, 2 for NEW, 3
 * for CANCELED and 4 for REVOKED.
 */
package digital.neobank.features.collatral;

// Ordinal lookup tables used by switches over CollateralType and Status.
public abstract class CollateralTypeAndStatusMap {
  public static final int[] $SwitchMap$digital$neobank$features$collatral$CollateralType;
  public static final int[] $SwitchMap$digital$neobank$features$collatral$Status;

  static {
    // Each table is sized by its own enum's values, so every ordinal indexes safely and unlisted
    // ordinals read 0.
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
    // A NoSuchFieldError for one constant only leaves its slot at 0 and does not stop either array
    // from being assigned.
    int[] statusMap = new int[Status.values().length];
    try {
      statusMap[Status.ACTIVE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[Status.NEW.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[Status.CANCELED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[Status.REVOKED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$digital$neobank$features$collatral$Status = statusMap;
  }
}
