/*
 * Three text position values; getEntries returns a read-only EnumEntries list built once from
 * values().
 */
package digital.neobank.features.home;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TextPosition {
    CENTER,
    DOWN,
    UP;

    /**
     * Built when the enum class initialises and shared by every call to getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
