/*
 * Sub-steps of account opening, each tagged with a number equal to ordinal plus one, from
 * ADDITIONAL_INFO 1 to EXTRA_DOCUMENT 4; getOpenAccountStep returns it.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OpenAccountStep {
   ADDITIONAL_INFO(1),
   UPLOAD_INFO(2),
   SELECT_CARD(3),
   EXTRA_DOCUMENT(4);

   private static final EnumEntries<OpenAccountStep> $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final int openAccountStep;

   OpenAccountStep(int openAccountStep) {
      this.openAccountStep = openAccountStep;
   }

   public static EnumEntries<OpenAccountStep> getEntries() {
      return $ENTRIES;
   }

   public final int getOpenAccountStep() {
      return this.openAccountStep;
   }
}
