/*
 * Names nine states matching CreateProtectedRequestStatus except VERIFY_OTP at ordinal 3.
 * Converting by name between the two fails there.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CreateResetTransactionPinRequestStatus {
    UPLOAD_VIDEO,
    WAIT_FOR_VERIFY,
    VERIFIED,
    VERIFY_OTP,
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
