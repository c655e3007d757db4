/*
 * Declares ten code constants in alphabetical order; getEntries returns a list of them built once
 * from values() when the enum initializes.
 */
package digital.neobank.features.profile.newEPromissoryNote;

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

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
