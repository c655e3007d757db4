/*
 * Lists the two ways a user can have last logged in. @Keep stops code shrinking from removing or
 * renaming the constants.
 */
package digital.neobank.features.register;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum LastLoginMethod {
    PASSWORD,
    BIOMETRIC;

    /**
     * Built once from values(), so it follows declaration order: PASSWORD at index 0, then
     * BIOMETRIC. Reordering the constants changes both this list and each ordinal.
     */
    private static final EnumEntries<LastLoginMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LastLoginMethod> getEntries() {
        return $ENTRIES;
    }
}
