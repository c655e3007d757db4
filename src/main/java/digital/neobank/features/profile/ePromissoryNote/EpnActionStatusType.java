/*
 * Declares four action states on one line. getEntries returns them as a list built once, ordered
 * NEW, WAITING, COMPLETED, FAILED.
 */
package digital.neobank.features.profile.ePromissoryNote;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum EpnActionStatusType {
    NEW, WAITING, COMPLETED, FAILED;

    private static final EnumEntries<EpnActionStatusType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EpnActionStatusType> getEntries() {
        return $ENTRIES;
    }
}
