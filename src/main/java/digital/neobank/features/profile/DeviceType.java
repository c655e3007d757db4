/*
 * Two device platforms, ANDROID and APPLE, exposed in declaration order through a cached
 * EnumEntries list.
 */
package digital.neobank.features.profile;

import androidx.annotation.Keep;

@Keep
public enum DeviceType {
    ANDROID,
    APPLE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
