/*
 * Holds two card PIN kinds, PIN1 at ordinal 0 and OTP at 1. getEntries returns the cached list.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CardPinType {
    PIN1,
    OTP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
