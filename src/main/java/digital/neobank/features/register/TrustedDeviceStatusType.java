/*
 * Names six trusted-device statuses: VERIFY_OTP, UPLOAD_VIDEO, WAIT_FOR_VERIFY, REJECTED, VERIFIED
 * and CANCELED.
 */
package digital.neobank.features.register;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keep stops code shrinking from removing or renaming the constants, which matters wherever they
 * are matched by name.
 */
@Keep
public enum TrustedDeviceStatusType {
    VERIFY_OTP,
    UPLOAD_VIDEO,
    WAIT_FOR_VERIFY,
    REJECTED,
    VERIFIED,
    CANCELED;

    /**
     * Built once from values() in declaration order. getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries<TrustedDeviceStatusType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TrustedDeviceStatusType> getEntries() {
        return $ENTRIES;
    }
}
