/*
 * Lists three status values, INITIATED, WAIT_FOR_OTP and SUCCESS; @Keep preserves their names, and
 * getEntries returns a list built once.
 */
package digital.neobank.features.broker;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SejamChangeIbanStatus {
    INITIATED,
    WAIT_FOR_OTP,
    SUCCESS;

    private static final EnumEntries<SejamChangeIbanStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SejamChangeIbanStatus> getEntries() {
        return $ENTRIES;
    }
}
