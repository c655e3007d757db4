/*
 * Builds a lookup table indexed by OperatorType ordinal that gives each of RIGHTEL, TALIA, MCI and
 * MTN a case number from 1 to 4, for use in a switch. Each entry sits in its own NoSuchFieldError
 * catch, so a constant missing at run time leaves its slot at 0 and the other entries are still
 * filled.
 */
package digital.neobank.features.chargePackage;

import digital.neobank.features.internetPackage.OperatorType;

abstract public class OperatorTypeSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$features$internetPackage$OperatorType;

    static {
        // Sized to the full enum, so any constant not listed here maps to 0, which matches no case
        // number.
        int[] iArr = new int[OperatorType.values().length];
        $SwitchMap$digital$neobank$features$internetPackage$OperatorType = iArr;
        try {
            iArr[OperatorType.RIGHTEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$digital$neobank$features$internetPackage$OperatorType[OperatorType.TALIA.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$digital$neobank$features$internetPackage$OperatorType[OperatorType.MCI.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$digital$neobank$features$internetPackage$OperatorType[OperatorType.MTN.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
