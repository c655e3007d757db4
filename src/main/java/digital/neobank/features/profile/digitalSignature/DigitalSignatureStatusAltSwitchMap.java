/*
 * Builds an int table once, when the class loads, indexed by the ordinal of each request status.
 * Case numbers 1 to 4 go to ISSUED, REJECTED, WAIT_FOR_VERIFY and REVOKED, and every other status
 * stays 0 and matches no case.
 */
package digital.neobank.features.profile.digitalSignature;

// Ordinal lookup table used by switch statements over UserDigitalSignatureRequestStatus.
public abstract class DigitalSignatureStatusAltSwitchMap {
    public static final int[] $SwitchMap$digital$neobank$features$profile$digitalSignature$UserDigitalSignatureRequestStatus;

    static {
        // The table is sized from the enum at run time. For example, ISSUED has ordinal 9, so slot
        // 9 receives 1.
        int[] mapping = new int[UserDigitalSignatureRequestStatus.values().length];
        // Each entry is set in its own try. A constant absent at run time raises NoSuchFieldError,
        // which leaves only its own slot at 0 and lets the other entries still be filled.
        try {
            mapping[UserDigitalSignatureRequestStatus.ISSUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserDigitalSignatureRequestStatus.REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserDigitalSignatureRequestStatus.WAIT_FOR_VERIFY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserDigitalSignatureRequestStatus.REVOKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$profile$digitalSignature$UserDigitalSignatureRequestStatus = mapping;
    }
}
