/*
 * Names the status values a request can carry, declared from waiting for inquiry through signing
 * and payment to completed, then canceled and rejected; getEntries returns a list built once from
 * values().
 */
package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum StatusType {
    WAIT_FOR_INQUIRY,
    WAIT_FOR_EPN_CALL,
    EPN_CALL_SUCCESSFUL,
    WAIT_FOR_USER_AND_TOKEN_SIGN,
    WAIT_FOR_SIGN_PROCESS,
    USER_AND_TOKEN_SIGN_COMPLETED,
    WAIT_FOR_IPG_PAYMENT,
    IPG_PAYMENT_SUCCESSFUL,
    WAIT_FOR_EPN_FINAL_CALL,
    COMPLETED,
    CANCELED,
    REJECTED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
