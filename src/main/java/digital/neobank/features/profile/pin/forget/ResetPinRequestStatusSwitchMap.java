/*
 * Gives CreateResetTransactionPinRequestStatus values the case numbers used when switching on
 * them: 1 for REJECTED, 2 for WAIT_FOR_VERIFY, and 0 for every other status.
 */
package digital.neobank.features.profile.pin.forget;

import digital.neobank.core.util.CreateResetTransactionPinRequestStatus;

// Maps status ordinals to the case labels used in switch statements.
public abstract class ResetPinRequestStatusSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$core$util$CreateResetTransactionPinRequestStatus;

    static {
        int[] iArr = new int[CreateResetTransactionPinRequestStatus.values().length];
        try {
            iArr[CreateResetTransactionPinRequestStatus.REJECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // A NoSuchFieldError here leaves WAIT_FOR_VERIFY's slot at 0 instead of failing class
        // initialisation.
        try {
            iArr[CreateResetTransactionPinRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$core$util$CreateResetTransactionPinRequestStatus = iArr;
    }
}
