/*
 * Holds one constant, OPEN_ACCOUNT, so values() and getEntries each yield a single element.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum WageType {

    OPEN_ACCOUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WageType> getEntries() {
        return $ENTRIES;
    }
}
