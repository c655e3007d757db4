/*
 * Lists three client kinds. As an enum it serializes by constant name, and getEntries returns the
 * constants in declaration order.
 */
package digital.neobank.features.profile.ePromissoryNote;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ClientType implements Serializable {
    BANKINO,
    COMPANY,
    INDIVIDUAL;

    private static final EnumEntries<ClientType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ClientType> getEntries() {
        return $ENTRIES;
    }
}
