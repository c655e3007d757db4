package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Account request states; renaming breaks decoding of server data.
 */
@Keep
public enum OpenAccountStatusType {
   NEW,
   WAIT_FOR_VERIFY,
   DELIVERY,
   REJECTED,
   CANCELLATION_WAIT_FOR_VERIFY,
   CANCELLATION_REJECTED,
   RETURNED,
   RENEW_CARD_WAIT_FOR_VERIFY,
   RENEW_CARD_REJECTED;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
