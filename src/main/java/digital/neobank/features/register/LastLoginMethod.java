package digital.neobank.features.register;

import androidx.annotation.Keep;

import EnumEntriesHolder.EnumEntries;
import EnumEntriesHolder.EnumEntriesFactory;

@Keep
public enum LastLoginMethod {
    PASSWORD,
    BIOMETRIC;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
