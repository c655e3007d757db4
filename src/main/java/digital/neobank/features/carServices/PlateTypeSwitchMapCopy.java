/*
 * Builds its own PlateType lookup for a switch: the array has one slot per constant, CAR's ordinal
 * 0 holds 1 and MOTOR_CYCLE's ordinal 1 holds 2.
 */
package digital.neobank.features.carServices;

// Maps PlateType ordinals to the case labels of an enum switch.
public abstract class PlateTypeSwitchMapCopy {
  public static final int[] $SwitchMap$digital$neobank$features$carServices$PlateType;
    static {
      int[] mapping = new int[PlateType.values().length];
      // Each try lets a constant absent at run time leave its slot at the default 0.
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
