package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Constant names are kept from shrinking because they travel as strings in serialized data.
 */
@Keep
public enum BirthCertificateType {
   OLD,
   NEW;

   /**
    * Built once from values(), so entry order follows declaration order.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
