/*
 * Names the five document kinds a promissory note can have, in a fixed order that getEntries()
 * reports.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum EPNDocumentType {
    PROMISSORY,
    ENDORSEMENT,
    GUARANTEE,
    GRADUAL_SETTLEMENT,
    COMPLETE_SETTLEMENT;
    
    /**
     * Created once at class load from values().
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
