/*
 * Three role constants: ROLE_USER, ROLE_CUSTOMER and ROLE_ACCOUNT. getEntries returns the same
 * list on each call, built at class initialization.
 */
package digital.neobank.core.util;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Roles {

    ROLE_USER,
    ROLE_CUSTOMER,
    ROLE_ACCOUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Roles> getEntries() {
        return $ENTRIES;
    }
}
