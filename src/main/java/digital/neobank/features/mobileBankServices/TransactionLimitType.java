/*
 * Enumerates the two periods a transaction limit can cover, with Kotlin's entries list built once
 * from values().
 */
package digital.neobank.features.mobileBankServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TransactionLimitType {
    DAILY,
    MONTHLY;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
