/*
 * Enumerates four ICS states from ABSENT to EXPIRED; getEntries returns the one EnumEntries list
 * created from values() when the enum loads.
 */
package digital.neobank.features.directDebit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ICSStatus {
    ABSENT,
    ONGOING,
    ACTIVE,
    EXPIRED;
    
    private static final /* synthetic */ EnumEntries<ICSStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ICSStatus> getEntries() {
        return $ENTRIES;
    }
}
