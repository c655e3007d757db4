/*
 * Defines an enum with the single constant DETAIL and a Kotlin entries list built once from
 * values(), so every getEntries call returns that same list.
 */
package digital.neobank.features.broker;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WhichPage {
    DETAIL;

    private static final EnumEntries<WhichPage> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WhichPage> getEntries() {
        return entries;
    }
}
