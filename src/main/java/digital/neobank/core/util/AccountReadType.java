/*
 * Names three kinds of account identifier, with their entries cached in one shared list.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AccountReadType {
    SHEBA,
    BANK_ACCOUNT,
    CARD_NUMBER;

    /**
     * Built once at class load, so every getEntries call returns this same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
