/*
 * Lists the notification action kinds as enum constants, each declared with a string argument.
 * getEntries returns one shared list built from values() in declaration order.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum NotificationActions {

    PAYMENT_REQUEST("payment_request"),
    NON("NON"),
    MONEY_TRANSFERRED("MONEY_TRANSFERRED"),
    OPEN_ACCOUNT_STATUS_CHANGE("OPEN_ACCOUNT_STATUS_CHANGE"),
    RENEW_CARD_STATUS_CHANGE("RENEW_CARD_STATUS_CHANGE"),
    ADVANCE_MONEY_STATUS_CHANGE("ADVANCE_MONEY_STATUS_CHANGE"),
    LOAN_SETTLE_DUE_DATE_ALERT("LOAN_SETTLE_DUE_DATE_ALERT"),
    LOAN_SETTLE_STATUS_CHANGE("LOAN_SETTLE_STATUS_CHANGE"),
    PROTECTED_REQUEST_CHANGE_STATUS("PROTECTED_REQUEST_CHANGE_STATUS");

    /**
     * Built once during class initialization, so every getEntries call returns the same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    NotificationActions(String name) {
    }

    public static EnumEntries<NotificationActions> getEntries() {
        return $ENTRIES;
    }
}
