/*
 * Four FAQ categories; getEntries always returns the same EnumEntries list, built from values()
 * when the class loads.
 */
package digital.neobank.features.profile;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FAQCategory {
    REGISTRATION,
    TRANSFER_MONEY,
    GENERAL,
    POINTING_SYSTEM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
