/*
 * Lists ten check codes in alphabetical order, matching FirstUnverifiedTypeCode name for name.
 * Converting between the two can use valueOf(other.name()), which works because every name appears
 * in both.
 */
package digital.neobank.features.profile.ePromissoryNote;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TypeCode {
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

    private static final EnumEntries<TypeCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TypeCode> getEntries() {
        return $ENTRIES;
    }
}
