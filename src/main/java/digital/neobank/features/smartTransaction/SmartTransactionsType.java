/*
 * Names the three transfer kinds a smart transaction can take. @Keep marks the enum to be kept by
 * code shrinking.
 */
package digital.neobank.features.smartTransaction;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SmartTransactionsType {
    CARD_TO_CARD,
    INTRA,
    INTERNAL;


    /**
     * Filled once from values() when the enum loads, in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
