/*
 * Builds, once at class initialization, an int array indexed by OperatorType ordinal so that
 * switch statements can branch on fixed small numbers. MTN maps to 1, RIGHTEL to 2, MCI to 3 and
 * TALIA to 4. Any constant that is not listed keeps the array's default of 0.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.features.internetPackage.OperatorType;

/**
 * Ordinal lookup table used by switches over {@link OperatorType}.
 */
public abstract class ChargePackageOperatorTypeMap {
    public static final int[] $SwitchMap$digital$neobank$features$internetPackage$OperatorType;

    static {
        // Sized from the enum at runtime, so every ordinal is a valid index; constants not mapped
        // below stay 0, which matches none of the case numbers 1 to 4.
        int[] mapping = new int[OperatorType.values().length];
        // Each entry is guarded on its own: if a constant cannot be resolved when the code runs,
        // only that entry is skipped, the other mappings still load, and the skipped constant
        // reads as 0.
        try {
            mapping[OperatorType.MTN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OperatorType.RIGHTEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OperatorType.MCI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OperatorType.TALIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$internetPackage$OperatorType = mapping;
    }
}
