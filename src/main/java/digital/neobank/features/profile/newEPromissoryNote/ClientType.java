/*
 * Lists the three client kinds; being Serializable lets the navigation Directions put a value
 * straight into a Bundle.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ClientType implements Serializable {
    BANKINO,
    COMPANY,
    INDIVIDUAL;
    
    /**
     * Built once from values(), so the order matches the declaration.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
