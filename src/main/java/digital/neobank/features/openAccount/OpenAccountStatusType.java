/*
 * Nine account request states, from NEW through verification, delivery, rejection, return and
 * cancellation review to the renew-card states; getEntries lists them in declaration order.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

   private static final EnumEntries<OpenAccountStatusType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<OpenAccountStatusType> getEntries() {
      return $ENTRIES;
   }
}
