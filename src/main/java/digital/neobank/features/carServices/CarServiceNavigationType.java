/*
 * Lists two car service navigation choices. $ENTRIES wraps values() once at class load, and
 * getEntries returns that same list on each call.
 */
package digital.neobank.features.carServices;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CarServiceNavigationType {
    CREATE_REQUEST,
    VIEW_LAST_REQUEST;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
