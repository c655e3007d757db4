/*
 * Lists three theme modes, OS, NIGHT and DAY, and caches them once as a Kotlin EnumEntries list
 * for getEntries.
 */
package digital.neobank.features.profile;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AppThemeMode {
    OS,
    NIGHT,
    DAY;

    private static final EnumEntries<AppThemeMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppThemeMode> getEntries() {
        return $ENTRIES;
    }
}
