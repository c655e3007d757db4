/*
 * Ten fixed codes; @Keep stops the code shrinker from removing or renaming them, which matters
 * wherever they are looked up by name.
 */
package digital.neobank.features.profile.newEPromissoryNote;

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
    
    /**
     * Built once from values().
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
