/*
 * Lists four banner action kinds; ordinals follow declaration order, with NONE at 0. getEntries
 * returns the cached list.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BannerActionType {
    NONE,
    WEBSITE,
    INFO_PAGE,
    SERVICE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
