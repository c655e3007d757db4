/*
 * Fixed table from each OperatorType constant's ordinal to a case number from 1 to 4 (MCI 1, MTN
 * 2, RIGHTEL 3, TALIA 4), used to branch on the operator.
 */
package digital.neobank.features.internetPackage;

public abstract class InternetPackageOperatorTypeSwitchMap {
    /**
     * Indexed by ordinal(); constants not set below keep the value 0.
     */
    public static final int[] $SwitchMap$digital$neobank$features$internetPackage$OperatorType;

    static {
        // Sized from values(), so the array has one slot per constant.
        int[] iArr = new int[OperatorType.values().length];
        // Each entry sits in its own try so that a constant missing at run time, which raises
        // NoSuchFieldError, skips only that entry and leaves its slot 0.
        try {
            iArr[OperatorType.MCI.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OperatorType.MTN.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[OperatorType.RIGHTEL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[OperatorType.TALIA.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$digital$neobank$features$internetPackage$OperatorType = iArr;
    }
}
