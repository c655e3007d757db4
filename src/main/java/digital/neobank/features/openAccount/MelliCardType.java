package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Card generation; names are kept for serialization.
 */
@Keep
public enum MelliCardType {
   OLD,
   NEW;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
