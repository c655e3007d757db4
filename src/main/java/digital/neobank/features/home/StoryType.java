/*
 * Two story kinds; getEntries exposes them through a single read-only EnumEntries list built from
 * values().
 */
package digital.neobank.features.home;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum StoryType {
    GENERAL,
    INFO;

    /**
     * Created once when the enum loads, so each getEntries call returns the same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
