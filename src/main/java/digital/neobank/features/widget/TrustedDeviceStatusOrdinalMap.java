/*
 * Translates TrustedDeviceStatusType ordinals into switch case numbers, VERIFY_OTP to 1 and
 * WAIT_FOR_VERIFY to 2. Every other constant stays at 0.
 */
package digital.neobank.features.widget;

import digital.neobank.features.register.TrustedDeviceStatusType;

public /* synthetic */ abstract class TrustedDeviceStatusOrdinalMap {
    public static final int[] $SwitchMap$digital$neobank$features$register$TrustedDeviceStatusType;

    static {
        int[] mapping = new int[TrustedDeviceStatusType.values().length];
        // A NoSuchFieldError from a constant missing at run time is swallowed, so its slot simply
        // stays 0.
        try {
            mapping[TrustedDeviceStatusType.VERIFY_OTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TrustedDeviceStatusType.WAIT_FOR_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$digital$neobank$features$register$TrustedDeviceStatusType = mapping;
    }
}
