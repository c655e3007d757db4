/*
 * Enumerates the statuses a direct debit transaction can carry: initiated, committing, committed,
 * failed, failed-inquiry and reversed, with UNKNOWN as a separate value.
 */
package digital.neobank.features.directDebit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TransactionStatus {
    INITIATED,
    COMMITTING,
    COMMITTED,
    FAILED,
    FAILED_INQUIRY,
    REVERSED,
    UNKNOWN;

    public static EnumEntries<TransactionStatus> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES;

    static {
        TransactionStatus[] entries = values();
        $ENTRIES = EnumEntriesKt.enumEntries(entries);
    }
}
