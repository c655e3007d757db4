/*
 * Enum of three constants, kept intact by the Keep annotation. getEntries() returns one list built
 * at class load.
 */
package digital.neobank.features.myCards;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LimitTransactionType {
    ATM, POS, IPG;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
