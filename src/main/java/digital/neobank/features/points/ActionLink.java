/*
 * Defines eight action-link constants. getEntries returns a Kotlin EnumEntries list built once
 * from values(), so it keeps declaration order.
 */
package digital.neobank.features.points;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ActionLink {
    NON_INSTALLMENT_LOAN,
    INSTALLMENT_LOAN,
    INVITE_FRIENDS,
    TOP_UP,
    LOAN_REPAYMENT,
    FINANCIAL_SERVICES,
    TRANSACTIONS,
    BROKER;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
