/*
 * Seven payment purposes, OPEN_ACCOUNT first and UNKNOWN last; getEntries returns the constants in
 * declaration order.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PaymentType {
   OPEN_ACCOUNT,
   WALLET_CHARGE,
   INTERNAL_TRANSFER,
   RENEW_CARD,
   TRANSACTIONS_REPORT,
   TOP_UP,
   UNKNOWN;

   private static final EnumEntries<PaymentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PaymentType> getEntries() {
      return $ENTRIES;
   }
}
