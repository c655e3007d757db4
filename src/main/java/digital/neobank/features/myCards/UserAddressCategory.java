/*
 * Lists the three kinds a user address can belong to.
 */
package digital.neobank.features.myCards;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UserAddressCategory {
    HOME_ADDRESS,
    WORK_ADDRESS,
    DELIVERY_ADDRESS;

    /**
     * Built once from values() and returned by getEntries without copying.
     */
    private static final EnumEntries<UserAddressCategory> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UserAddressCategory> getEntries() {
        return entries;
    }
}
