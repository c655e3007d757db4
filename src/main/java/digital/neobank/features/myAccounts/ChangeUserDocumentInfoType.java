/*
 * Enumerates 18 document image and video kinds, splitting cards and certificates into separate
 * sides or pages, with EXTRA_ variants and a final catch-all EXTRA.
 */
package digital.neobank.features.myAccounts;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ChangeUserDocumentInfoType {
    MELLI_CARD_FRONT,
    MELLI_CARD_BACK,
    BIRTH_CERTIFICATE_FIRST,
    BIRTH_CERTIFICATE_DESC,
    SIGNATURE_PHOTO,
    DRIVER_LICENCE_FRONT,
    DRIVER_LICENCE_BACK,
    PASSPORT,
    RESIDENCE_DOCUMENT,
    DISABILITY_DOCUMENT,
    EXTRA_MELLI_CARD_FRONT,
    BUSINESS_DOCUMENT_MEDICINE,
    SELFIE_PHOTO,
    SELFIE_VIDEO,
    IDENTIFICATION_PHOTO,
    EXTRA_BIRTH_CERTIFICATE_FIRST,
    EXTRA_BIRTH_CERTIFICATE_DESC,
    EXTRA;

    /**
     * Built once from values() at class load; getEntries returns this same read-only list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
