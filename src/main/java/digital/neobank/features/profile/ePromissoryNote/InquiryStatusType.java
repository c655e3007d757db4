/*
 * Holds four inquiry states in alphabetical order, so ordinal() runs from FAILED at 0 to VERIFIED
 * at 3, and getEntries lists them the same way.
 */
package digital.neobank.features.profile.ePromissoryNote;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum InquiryStatusType {
    FAILED,
    NEW,
    NOT_VERIFIED,
    VERIFIED;

    private static final EnumEntries<InquiryStatusType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InquiryStatusType> getEntries() {
        return $ENTRIES;
    }
}
