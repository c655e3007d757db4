/*
 * Four states an action on a note can report; @Keep keeps the constant names through code
 * shrinking.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum EpnActionStatusType {
    NEW,
    WAITING,
    COMPLETED,
    FAILED;
    
    /**
     * Built once from values().
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
