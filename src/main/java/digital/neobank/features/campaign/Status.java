/*
 * Lists six campaign states ending with UNKNOWN; getEntries returns the cached constant list in
 * declaration order.
 */
package digital.neobank.features.campaign;

import androidx.annotation.Keep;

@Keep
public enum Status {
    ACTIVE,
    DISABLED,
    DRAFT,
    EXPIRED,
    SCHEDULED,
    UNKNOWN;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
