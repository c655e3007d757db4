/*
 * Names the three kinds of automated payment used here: direct debit, split pay and auto transfer.
 */
package digital.neobank.features.directDebit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Type {
    DIRECT_DEBIT,
    SPLIT_PAY,
    AUTO_TRANSFER;

    /**
     * Returns the entry list built once in the static block from values().
     */
    public static EnumEntries<Type> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES;

    static {
        Type[] entries = values();
        $ENTRIES = EnumEntriesKt.enumEntries(entries);
    }
}
