/*
 * Builds two ordinal-indexed tables at class load, one for TrustedDeviceStatusType and one for
 * EnvironmentConfig.Environment, so switches over either enum can branch on small case numbers.
 * Each listed constant gets its case number in listing order, starting at 1.
 */
package digital.neobank.features.register;

import digital.neobank.core.util.EnvironmentConfig;

// Lookup tables from enum ordinals to switch case labels.
public abstract class TrustedDeviceStatusMappings {
    public static final int[] $SwitchMap$digital$neobank$features$register$TrustedDeviceStatusType;
    public static final int[] $SwitchMap$digital$neobank$core$util$EnvironmentConfig$Environment;

    static {
        // The three listed status constants get cases 1 to 3, and any other constant stays 0.
        int[] statusMap = new int[TrustedDeviceStatusType.values().length];
        try {
            statusMap[TrustedDeviceStatusType.VERIFY_OTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TrustedDeviceStatusType.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[TrustedDeviceStatusType.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$features$register$TrustedDeviceStatusType = statusMap;
        // Built separately from the status table and sized by the Environment enum; any
        // Environment constant beyond the three listed keeps 0.
        int[] environmentMap = new int[EnvironmentConfig.Environment.values().length];
        // Each write sits in its own try, so a constant absent at run time raises NoSuchFieldError
        // and drops only its own entry.
        try {
            environmentMap[EnvironmentConfig.Environment.PRODUCTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            environmentMap[EnvironmentConfig.Environment.DEVELOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            environmentMap[EnvironmentConfig.Environment.BACKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$digital$neobank$core$util$EnvironmentConfig$Environment = environmentMap;
    }
}
