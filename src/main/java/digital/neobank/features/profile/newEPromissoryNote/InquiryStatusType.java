/*
 * Four inquiry states, kept by @Keep so their names survive code shrinking.
 */
package digital.neobank.features.profile.newEPromissoryNote;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum InquiryStatusType {
    FAILED,
    NEW,
    NOT_VERIFIED,
    VERIFIED;
    
    /**
     * Built once, in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
