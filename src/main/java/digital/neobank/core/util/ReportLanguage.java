/*
 * Two report languages, PERSIAN and ENGLISH, with getEntries returning a list created once from
 * values() in that order.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ReportLanguage {

    PERSIAN,
    ENGLISH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReportLanguage> getEntries() {
        return $ENTRIES;
    }
}
