/*
 * Maps each Status constant's ordinal to a fixed case number (ONGOING 1, FAILED 2, ACTIVE 3,
 * EXPIRED 4) for switches that index this array.
 */
package digital.neobank.features.profile.iranianCreditScore;

/** @noinspection ALL */
public abstract class IranianCreditScoreStatusSwitchMap {
  public static final int[] $SwitchMap$digital$neobank$features$profile$iranianCreditScore$Status;

  static {
    // Sized from values(); constants not set below, or whose NoSuchFieldError is caught, keep 0.
    int[] arr = new int[Status.values().length];

    try {
      arr[Status.ONGOING.ordinal()] = 1;
    } catch (NoSuchFieldError e) { /* ignore */ }

    try {
      arr[Status.FAILED.ordinal()] = 2;
    } catch (NoSuchFieldError e) { /* ignore */ }

    try {
      arr[Status.ACTIVE.ordinal()] = 3;
    } catch (NoSuchFieldError e) { /* ignore */ }

    try {
      arr[Status.EXPIRED.ordinal()] = 4;
    } catch (NoSuchFieldError e) { /* ignore */ }

    $SwitchMap$digital$neobank$features$profile$iranianCreditScore$Status = arr;
  }
}
