/*
 * Two-valued result of a general form submission, SUCCESS or FAILURE, with getEntries returning
 * both constants.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum GeneralOpenAccountFormStatus {
   SUCCESS,
   FAILURE;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
