/*
 * Enumerates four direct debit request states; $ENTRIES builds an EnumEntries list from values()
 * once at class load, and getEntries returns that same list each time.
 */
package digital.neobank.features.directDebit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DirectDebitRequestStatus {
    ACTIVE,
    CANCELLED,
    WAIT_FOR_VERIFY,
    EXPIRED;
    
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
