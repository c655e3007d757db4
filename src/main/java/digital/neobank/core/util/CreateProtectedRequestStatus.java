/*
 * Names nine request states. It differs from CreateResetTransactionPinRequestStatus only at
 * ordinal 3, where OTP_SENT appears instead of VERIFY_OTP.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CreateProtectedRequestStatus {
    UPLOAD_VIDEO,
    WAIT_FOR_VERIFY,
    VERIFIED,
    OTP_SENT,
    REJECTED,
    CANCELED,
    ACTION_EXECUTED,
    WAIT_FOR_ASSESSMENT,
    COMPLETE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
