/*
 * Holds two document formats, PDF at ordinal 0 and EXCEL at 1. getEntries returns the cached list.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DocumentCategory {
    PDF,
    EXCEL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
