/*
 * Defines two property kinds, SIMPLE and IRR, with getEntries returning a single EnumEntries list
 * built from values() at load.
 */
package digital.neobank.features.directDebit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PropertyType {
    SIMPLE,
    IRR;
    
    private static final /* synthetic */ EnumEntries<PropertyType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PropertyType> getEntries() {
        return $ENTRIES;
    }
}
