/*
 * Lists the user configuration kinds the profile feature handles and exposes them as a Kotlin
 * EnumEntries list.
 */
package digital.neobank.features.profile;

import androidx.annotation.Keep;

@Keep
public enum UserConfigType {
    LOGIN_SMS,
    SAVE_CARD_INFO;
    
    private static final kotlin.enums.EnumEntries $ENTRIES;

    static {
        // The entries are built once from values() during class initialization and shared by every
        // getEntries call.
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
