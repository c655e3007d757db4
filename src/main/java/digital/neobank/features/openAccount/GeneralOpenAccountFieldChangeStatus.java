/*
 * Four outcomes for a single form field: INSERTED, UPDATED, UNCHANGED or ERROR, returned by
 * getEntries in that order.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum GeneralOpenAccountFieldChangeStatus {
   INSERTED,
   UPDATED,
   UNCHANGED,
   ERROR;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
