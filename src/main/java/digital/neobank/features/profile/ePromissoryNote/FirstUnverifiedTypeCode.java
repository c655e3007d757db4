/*
 * Declares ten codes in alphabetical order with the same names as TypeCode. The two are still
 * distinct types, so a value of one can only become the other by matching on name.
 */
package digital.neobank.features.profile.ePromissoryNote;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FirstUnverifiedTypeCode {
    BLACK_LIST,
    CHEQUE,
    CORE_ACCOUNT,
    FRAUDULENT,
    IS_LIVE,
    LOAN,
    SANA,
    SHAHKAR,
    SIGN_CERTIFICATE,
    SUSPECTED;

    private static final EnumEntries<FirstUnverifiedTypeCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FirstUnverifiedTypeCode> getEntries() {
        return $ENTRIES;
    }
}
