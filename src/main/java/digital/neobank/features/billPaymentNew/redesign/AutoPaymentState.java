/*
 * Three constants, UPDATE, DELETE and CREATE, with ordinals 0 to 2 in that order; getEntries
 * returns a list built once when the class loads.
 */
package digital.neobank.features.billPaymentNew.redesign;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AutoPaymentState {
    UPDATE,
    DELETE,
    CREATE;

    private static final EnumEntries<AutoPaymentState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AutoPaymentState> getEntries() {
        return $ENTRIES;
    }
}
