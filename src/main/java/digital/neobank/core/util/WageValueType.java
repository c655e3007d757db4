/*
 * Two wage value kinds, AMOUNT and PERCENT. getEntries returns one shared list of both, built at
 * class initialization.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WageValueType {

    AMOUNT,
    PERCENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WageValueType> getEntries() {
        return $ENTRIES;
    }
}
