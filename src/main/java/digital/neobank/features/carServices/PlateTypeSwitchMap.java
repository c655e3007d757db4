/*
 * Turns PlateType ordinals into switch case numbers: CAR, ordinal 0, sets slot 0 to 1, and
 * MOTOR_CYCLE, ordinal 1, sets slot 1 to 2.
 */
package digital.neobank.features.carServices;

// Maps PlateType ordinals to the case labels of an enum switch.
public abstract class PlateTypeSwitchMap {
  public static final int[] $SwitchMap$digital$neobank$features$carServices$PlateType;
    static {
      int[] mapping = new int[PlateType.values().length];
      // A NoSuchFieldError from a missing constant is swallowed, which leaves that slot at 0.
      try {
        mapping[PlateType.CAR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        mapping[PlateType.MOTOR_CYCLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$digital$neobank$features$carServices$PlateType = mapping;
  }
    }
