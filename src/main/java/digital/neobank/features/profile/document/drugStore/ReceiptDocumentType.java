/*
 * Two document formats a receipt can have, image and PDF, with an EnumEntries list that is built
 * once.
 */
package digital.neobank.features.profile.document.drugStore;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ReceiptDocumentType {

    IMAGE,
    PDF;

    private static final EnumEntries<ReceiptDocumentType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReceiptDocumentType> getEntries() {
        return ENTRIES;
    }

}
