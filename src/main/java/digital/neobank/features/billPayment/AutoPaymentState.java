/*
 * Names the three actions on an automatic payment; declaration order UPDATE, DELETE, CREATE fixes
 * their ordinals at 0 to 2, and getEntries returns them as one cached list.
 */
package digital.neobank.features.billPayment;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AutoPaymentState {
    UPDATE,
    DELETE,
    CREATE;

    private static final EnumEntries<AutoPaymentState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AutoPaymentState> getEntries() {
        return ENTRIES;
    }
}
