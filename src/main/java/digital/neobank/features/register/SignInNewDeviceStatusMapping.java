/*
 * Builds an int table indexed by enum ordinal once, at class load, and a switch on
 * TrustedDeviceStatusType reads it to find its case.
 */
package digital.neobank.features.register;

// Lookup table from TrustedDeviceStatusType ordinals to switch case labels.
public abstract class SignInNewDeviceStatusMapping {
    public static final int[] $SwitchMap$digital$neobank$features$register$TrustedDeviceStatusType;

    static {
        // Sized to the enum's constants at run time; unlisted ones such as VERIFY_OTP keep 0 and
        // so match no case.
        int[] statusMap = new int[TrustedDeviceStatusType.values().length];
        // A NoSuchFieldError from a constant missing at run time skips only that entry.
        try {
            statusMap[TrustedDeviceStatusType.WAIT_FOR_VERIFY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TrustedDeviceStatusType.REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$register$TrustedDeviceStatusType = statusMap;
    }
}
