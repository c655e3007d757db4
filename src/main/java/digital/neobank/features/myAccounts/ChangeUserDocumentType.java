/*
 * Enumerates ten document groups, mostly one value per document rather than per side or page as in
 * ChangeUserDocumentInfoType, though some names appear in both.
 */
package digital.neobank.features.myAccounts;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ChangeUserDocumentType {
    NATIONAL_CARD,
    BIRTH_CERT,
    USER_SIGNATURE,
    IDENTIFICATION_DATA,
    PASSPORT,
    BUSINESS_DOCUMENT_MEDICINE,
    DRIVER_LICENCE,
    RESIDENCE_DOCUMENT,
    DISABILITY_DOCUMENT,
    EXTRA_MELLI_CARD_FRONT;

    /**
     * Created once at class initialisation and returned as-is by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
