/*
 * Lists three banner background kinds in declaration order. getEntries returns the list built once
 * at class load.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BannerBackgroundType {
    IMAGE,
    LOTTIE,
    GIF;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
