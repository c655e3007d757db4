package digital.neobank.features.profile;

import androidx.annotation.Keep;

/**
 * Kept so the constant names survive shrinking, since they may be matched by name.
 */
@Keep
public enum UserConfigType {
    LOGIN_SMS,
    SAVE_CARD_INFO;
    
    private static final U3.a_2 $ENTRIES;

    static {
        // Built once from values() so getEntries reuses the same wrapper.
        $ENTRIES = U3.b_2.c(values());
    }

    public static U3.a_2 getEntries() {
        return $ENTRIES;
    }
}
