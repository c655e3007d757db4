/*
 * Fills an array indexed by ChequeStatusType ordinal when the class loads, giving COMPLETED
 * through PARTIAL_BOUNCED the case numbers 1 to 8 in the listed order. A switch then reads the
 * entry at s.ordinal() and branches on that number.
 */
package digital.neobank.features.collatral;

// Ordinal lookup table used by switches over ChequeStatusType.
public abstract class ChequeStatusTypeMap {
  public static final int[] $SwitchMap$digital$neobank$features$collatral$ChequeStatusType;

  static {
    // Sized to the enum's constant count so every ordinal is a valid index; an ordinal not listed
    // below keeps 0, which matches no case.
    int[] statusMap = new int[ChequeStatusType.values().length];
    // Each store has its own try, so a NoSuchFieldError for one constant leaves only that slot at
    // 0 and the remaining entries still fill.
    try {
      statusMap[ChequeStatusType.COMPLETED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[ChequeStatusType.CANCELED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[ChequeStatusType.RETURNED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[ChequeStatusType.WAIT_FOR_RETURN.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[ChequeStatusType.CASHED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[ChequeStatusType.WAIT_FOR_CASHING.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[ChequeStatusType.BOUNCED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[ChequeStatusType.PARTIAL_BOUNCED.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$digital$neobank$features$collatral$ChequeStatusType = statusMap;
  }
}
