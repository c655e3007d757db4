package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * UNKNOWN gives a fallback constant for payment types that are not listed.
 */
@Keep
public enum PaymentType {
   OPEN_ACCOUNT,
   WALLET_CHARGE,
   INTERNAL_TRANSFER,
   RENEW_CARD,
   TRANSACTIONS_REPORT,
   TOP_UP,
   UNKNOWN;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
