package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Per-field result of a general form submit; names are kept for serialization.
 */
@Keep
public enum GeneralOpenAccountFieldChangeStatus {
   INSERTED,
   UPDATED,
   UNCHANGED,
   ERROR;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
