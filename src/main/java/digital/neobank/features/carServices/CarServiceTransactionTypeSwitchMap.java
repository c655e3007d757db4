/*
 * Holds an array that turns CarServiceTransactionType ordinals into switch case numbers: DIRECT
 * gives 1 and REFUND gives 2. Slots for other constants stay 0, which selects the default branch.
 */
package digital.neobank.features.carServices;

// Maps CarServiceTransactionType ordinals to the case labels of an enum switch.
public abstract class CarServiceTransactionTypeSwitchMap {
  public static final int[] $SwitchMap$digital$neobank$features$carServices$CarServiceTransactionType;
    static {
      int[] mapping = new int[CarServiceTransactionType.values().length];
      // The empty catch lets a constant absent at run time leave only its own slot unset.
      try {
        mapping[CarServiceTransactionType.DIRECT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        mapping[CarServiceTransactionType.REFUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$digital$neobank$features$carServices$CarServiceTransactionType = mapping;
  }
    }
