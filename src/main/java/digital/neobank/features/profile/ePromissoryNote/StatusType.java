/*
 * Lists thirteen states and holds no transition rules of its own. Any ordering among them comes
 * from the code that reads them, and ordinal() simply follows declaration order, from
 * WAIT_FOR_INQUIRY at 0 to WAITING_FOR_TRIGGER_AND_ISSUE at 12.
 */
package digital.neobank.features.profile.ePromissoryNote;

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
    REJECTED,
    WAITING_FOR_TRIGGER_AND_ISSUE;

    private static final EnumEntries<StatusType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StatusType> getEntries() {
        return $ENTRIES;
    }
}
