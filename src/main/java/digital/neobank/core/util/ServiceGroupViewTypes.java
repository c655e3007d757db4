/*
 * Ten view type constants for service groups, with NON last. Ordinals follow declaration order, so
 * inserting a constant shifts every later ordinal and the order getEntries returns.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ServiceGroupViewTypes {

    MONEY_SERVICES,
    BANK_SERVICES,
    SINGLE_ITEM,
    CONTACT_DETAILS,
    PLAIN_TEXT,
    LIST_ITEMS,
    CONDITIONAL_SERVICES,
    BANK_ACCOUNT_DETAILS,
    DOUBLE_ITEM,
    NON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ServiceGroupViewTypes> getEntries() {
        return $ENTRIES;
    }
}
