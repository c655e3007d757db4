/*
 * Enum of four states, annotated Keep so shrinking tools leave it intact. getEntries() returns a
 * single list built once from values().
 */
package digital.neobank.features.myCards;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum HarimStatus {
    ACTIVATED, BLOCKED, SUSPENDED, UNACTIVATED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
