/*
 * Four signing statuses: DIGEST, WAITING, COMPLETED and FAILED. @Keep protects the constant names
 * from code shrinking.
 */
package digital.neobank.features.collatral.brokersAsCollatral;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SignStatusType {
    DIGEST,
    WAITING,
    COMPLETED,
    FAILED;

    /**
     * Immutable view of the constants in declaration order, created once and shared by every
     * getEntries call.
     */
    private static final EnumEntries<SignStatusType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SignStatusType> getEntries() {
        return $ENTRIES;
    }
}
