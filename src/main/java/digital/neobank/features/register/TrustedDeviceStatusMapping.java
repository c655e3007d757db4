/*
 * Fills an ordinal-indexed table at class load, so a switch over TrustedDeviceStatusType jumps to
 * case 1 for VERIFY_OTP and case 2 for WAIT_FOR_VERIFY.
 */
package digital.neobank.features.register;

// Lookup table from TrustedDeviceStatusType ordinals to switch case labels.
public abstract class TrustedDeviceStatusMapping {
    public static final int[] $SwitchMap$digital$neobank$features$register$TrustedDeviceStatusType;

    static {
        // Every other constant, such as REJECTED, stays 0 and matches neither case.
        int[] statusMap = new int[TrustedDeviceStatusType.values().length];
        // Each write has its own try, so a constant missing at run time drops only its own entry.
        try {
            statusMap[TrustedDeviceStatusType.VERIFY_OTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TrustedDeviceStatusType.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$register$TrustedDeviceStatusType = statusMap;
    }
}
