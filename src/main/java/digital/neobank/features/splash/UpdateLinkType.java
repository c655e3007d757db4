/*
 * Three kinds of update link. @Keep stops code shrinkers from removing or renaming them, and the
 * entries list is built once from values().
 */
package digital.neobank.features.splash;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UpdateLinkType {
    LANDING_PAGE,
    DIRECT_DOWNLOAD,
    MARKET;

    /**
     * Built once at class initialization, in declaration order, so getEntries returns the same
     * list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
