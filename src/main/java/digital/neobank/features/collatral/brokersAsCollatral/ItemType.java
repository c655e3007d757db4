/*
 * Three item display kinds: link, warning and plain text. @Keep preserves the constant names
 * through code shrinking.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ItemType {
    LINK,
    WARNING,
    PLAIN_TEXT;

    /**
     * Cached once at class initialisation, and getEntries returns this same list on every call.
     */
    private static final EnumEntries<ItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ItemType> getEntries() {
        return $ENTRIES;
    }
}
