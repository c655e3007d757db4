/*
 * Enum of two constants, STOLEN and MISSING; getEntries returns a Kotlin EnumEntries list built
 * once from values().
 */
package digital.neobank.features.myCards;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BlockCardReason {
    STOLEN,
    MISSING;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
