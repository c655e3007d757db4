/*
 * Lists the eight transfer and payment kinds and caches them once as a Kotlin EnumEntries list
 * returned by getEntries.
 */
package digital.neobank.features.mobileBankServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TransactionType {
    BILL,
    INTERNAL,
    PAYA,
    POL,
    SATNA,
    SATNA_PLUS,
    SATNA_ULTRA,
    SHETAB;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
