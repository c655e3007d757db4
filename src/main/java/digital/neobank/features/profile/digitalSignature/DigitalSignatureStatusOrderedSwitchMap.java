/*
 * Builds a second ordinal table for request status with its own case numbering: REJECTED is 1,
 * ISSUED 2, REVOKED 3 and WAIT_FOR_VERIFY 4, and every other status is 0. A switch that reads this
 * table must use these numbers, not those of the other map.
 */
package digital.neobank.features.profile.digitalSignature;

// Ordinal lookup table used by switch statements over UserDigitalSignatureRequestStatus.
public abstract class DigitalSignatureStatusOrderedSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$features$profile$digitalSignature$UserDigitalSignatureRequestStatus;

    static {
        // For example, REJECTED has ordinal 4, so slot 4 holds 1. CANCELED at ordinal 5 stays 0
        // and matches no case.
        int[] mapping = new int[UserDigitalSignatureRequestStatus.values().length];
        // Each try catches only NoSuchFieldError, so a missing constant leaves its own slot at 0
        // and does not stop the remaining entries.
        try {
            mapping[UserDigitalSignatureRequestStatus.REJECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserDigitalSignatureRequestStatus.ISSUED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserDigitalSignatureRequestStatus.REVOKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$profile$digitalSignature$UserDigitalSignatureRequestStatus = mapping;
    }
}
