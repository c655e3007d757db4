/*
 * Seventeen kinds of user document handled in account opening, including EXTRA_ variants of the
 * card and birth certificate pages; getEntries exposes the constants in declaration order.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DOCUMENT_TYPE {
    IDENTIFICATION_PHOTO,
    MELLI_CARD_FRONT,
    MELLI_CARD_BACK,
    BIRTH_CERTIFICATE_FIRST,
    BIRTH_CERTIFICATE_DESC,
    SELFIE_PHOTO,
    SELFIE_VIDEO,
    SIGNATURE_PHOTO,
    EXTRA_BIRTH_CERTIFICATE_FIRST,
    EXTRA_BIRTH_CERTIFICATE_DESC,
    DRIVER_LICENCE_FRONT,
    DRIVER_LICENCE_BACK,
    PASSPORT,
    RESIDENCE_DOCUMENT,
    DISABILITY_DOCUMENT,
    EXTRA_MELLI_CARD_FRONT,
    EXTRA_MELLI_CARD_BACK;

    /**
     * Declared as a raw EnumEntries, so callers receive elements typed as Object and must cast
     * them back to DOCUMENT_TYPE.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
