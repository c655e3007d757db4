/*
 * Names five document kinds. @Keep stops code shrinking from renaming or removing them, and
 * getEntries returns them in declaration order.
 */
package digital.neobank.features.profile.ePromissoryNote;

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

    private static final EnumEntries<EPNDocumentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EPNDocumentType> getEntries() {
        return $ENTRIES;
    }
}
