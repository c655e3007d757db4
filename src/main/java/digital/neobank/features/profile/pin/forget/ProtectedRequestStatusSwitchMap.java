/*
 * Gives each CreateProtectedRequestStatus ordinal a case number for switch statements:
 * WAIT_FOR_VERIFY maps to 1, WAIT_FOR_ASSESSMENT to 2, REJECTED to 3, and every other constant
 * stays 0.
 */
package digital.neobank.features.profile.pin.forget;

import digital.neobank.core.util.CreateProtectedRequestStatus;

// Maps status ordinals to the case labels used in switch statements.
public abstract class ProtectedRequestStatusSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$core$util$CreateProtectedRequestStatus;

    static {
        int[] iArr = new int[CreateProtectedRequestStatus.values().length];
        // Each entry has its own try, so a constant missing from the enum at runtime skips only
        // that entry and leaves its slot 0.
        try {
            iArr[CreateProtectedRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CreateProtectedRequestStatus.WAIT_FOR_ASSESSMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CreateProtectedRequestStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$core$util$CreateProtectedRequestStatus = iArr;
    }
}
