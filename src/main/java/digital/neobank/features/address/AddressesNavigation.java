/*
 * Three constants kept by @Keep so their names survive code shrinking, with a Kotlin EnumEntries
 * list built once from values().
 */
package digital.neobank.features.address;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum AddressesNavigation {
    TRANSACTION_REPORT,
    RENEW_CARD,
    OPEN_ACCOUNT;

    public static EnumEntries<AddressesNavigation> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
