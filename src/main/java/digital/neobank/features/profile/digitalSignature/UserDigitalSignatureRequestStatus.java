/*
 * Lists the twelve states a digital signature request can have. @Keep stops code shrinking from
 * removing or renaming the constants.
 */
package digital.neobank.features.profile.digitalSignature;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UserDigitalSignatureRequestStatus {
    UPLOAD_CSR,
    UPLOAD_VIDEO,
    WAIT_FOR_PAYMENT,
    WAIT_FOR_VERIFY,
    REJECTED,
    CANCELED,
    VERIFIED,
    REGISTER_INFO,
    REVOKED,
    ISSUED,
    REMOVED,
    SERVER_ERROR;

    /**
     * Built once from values(), so getEntries returns the same list on every call, in declaration
     * order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
