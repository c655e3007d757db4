/*
 * Two-valued source marker for a sync, SYSTEM or USER. @Keep marks the enum to be kept by code
 * shrinking.
 */
package digital.neobank.features.smartTransaction;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SyncIssuer {
    SYSTEM,
    USER;


    /**
     * Built once from values(), so it holds both constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
