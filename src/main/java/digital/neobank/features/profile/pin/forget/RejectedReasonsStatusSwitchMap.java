/*
 * Maps CreateResetTransactionPinRequestStatus ordinals to case numbers, REJECTED to 1 and
 * WAIT_FOR_VERIFY to 2; any other status stays 0 and falls to a switch's default branch.
 */
package digital.neobank.features.profile.pin.forget;

import digital.neobank.core.util.CreateResetTransactionPinRequestStatus;

// Maps status ordinals to the case labels used in switch statements.
public abstract class RejectedReasonsStatusSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$core$util$CreateResetTransactionPinRequestStatus;

    static {
        // Sizing the array by values().length gives every ordinal a slot, so no lookup goes out of
        // bounds.
        int[] iArr = new int[CreateResetTransactionPinRequestStatus.values().length];
        try {
            iArr[CreateResetTransactionPinRequestStatus.REJECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CreateResetTransactionPinRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$core$util$CreateResetTransactionPinRequestStatus = iArr;
    }
}
