/*
 * Holds an array that turns CarServiceBillStatusType ordinals into switch case numbers: PAID maps
 * to 1, UNPAID to 2, and any other slot stays 0.
 */
package digital.neobank.features.carServices;

// Maps CarServiceBillStatusType ordinals to the case labels of an enum switch.
public abstract class CarServiceBillStatusTypeSwitchMap {
  public static final int[] $SwitchMap$digital$neobank$features$carServices$CarServiceBillStatusType;
    static {
      int[] mapping = new int[CarServiceBillStatusType.values().length];
      // A constant missing at run time throws NoSuchFieldError, which is swallowed so that only
      // that slot stays 0.
      try {
        mapping[CarServiceBillStatusType.PAID.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        mapping[CarServiceBillStatusType.UNPAID.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$digital$neobank$features$carServices$CarServiceBillStatusType = mapping;
  }
    }
