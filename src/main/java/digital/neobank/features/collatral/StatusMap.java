/*
 * Fills a Status-ordinal table at class load with 1 for NEW, 2 for ACTIVE, 3 for CANCELED and 4
 * for REVOKED. NEW and ACTIVE are numbered the other way round in CollateralTypeAndStatusMap, and
 * unlisted ordinals read 0.
 */
package digital.neobank.features.collatral;

// Ordinal lookup table used by switches over Status.
public abstract class StatusMap {
  public static final int[] $SwitchMap$digital$neobank$features$collatral$Status;

  static {
    int[] statusMap = new int[Status.values().length];
    try {
      statusMap[Status.NEW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      statusMap[Status.ACTIVE.ordinal()] = 2;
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
