/*
 * Names five contact-us action kinds and exposes them, in declaration order, through an
 * EnumEntries list built once.
 */
package digital.neobank.features.profile;

import androidx.annotation.Keep;

@Keep
public enum CONTACT_US_ACTIONS {
    CALL,
    SMS,
    EMAIL,
    LINK,
    LOCATION;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
