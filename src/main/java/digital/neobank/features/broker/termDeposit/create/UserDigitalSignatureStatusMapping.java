/*
 * Builds, at class load, a table from each UserDigitalSignatureRequestStatus ordinal to a case
 * number from 1 to 5, so switch code can branch on that number.
 */
package digital.neobank.features.broker.termDeposit.create;

import digital.neobank.features.profile.digitalSignature.UserDigitalSignatureRequestStatus;

// Ordinal lookup table used by switches over UserDigitalSignatureRequestStatus
public abstract class UserDigitalSignatureStatusMapping {
    public static final int[] $SwitchMap$digital$neobank$features$profile$digitalSignature$UserDigitalSignatureRequestStatus;

    static {
        // Slots for constants not listed below stay 0, which no case uses.
        int[] ordinals = new int[UserDigitalSignatureRequestStatus.values().length];
        try {
            // Each constant is set in its own try, so a constant missing at run time leaves only
            // its own slot at 0. REJECTED gets 1 and ISSUED gets 5, in the order written.
            ordinals[UserDigitalSignatureRequestStatus.REJECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[UserDigitalSignatureRequestStatus.REVOKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[UserDigitalSignatureRequestStatus.REMOVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[UserDigitalSignatureRequestStatus.ISSUED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The table is assigned to the static field only after every listed slot has been
        // attempted.
        $SwitchMap$digital$neobank$features$profile$digitalSignature$UserDigitalSignatureRequestStatus = ordinals;
    }
}
