/*
 * Lists the payment option kinds: cash, credit and three split variants. It exposes them as a
 * Kotlin EnumEntries list that is built once.
 */
package digital.neobank.features.profile.document.drugStore;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OptionType {

    CASH,
    CREDIT,

    SPLIT_PAY,
    SPLIT_PRIORITY_CASH,
    SPLIT_PRIORITY_CREDIT;

    /**
     * Built from values() when the class loads, so every getEntries call returns the same list
     * instance.
     */
    private static final EnumEntries<OptionType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OptionType> getEntries() {
        return ENTRIES;
    }

}
