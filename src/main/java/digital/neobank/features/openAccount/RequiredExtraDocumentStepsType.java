/*
 * Five extra document steps; every constant name also exists in DOCUMENT_TYPE, so the two enums
 * can be matched by name.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum RequiredExtraDocumentStepsType {
   EXTRA_MELLI_CARD_FRONT,
   EXTRA_BIRTH_CERTIFICATE_FIRST,
   DRIVER_LICENCE_FRONT,
   RESIDENCE_DOCUMENT,
   DISABILITY_DOCUMENT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
