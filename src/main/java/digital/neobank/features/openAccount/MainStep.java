/*
 * Top-level stages of the flow, each tagged with a number: REGISTER 1, OPEN_ACCOUNT 2, CONFIRM 3.
 * Each number equals ordinal plus one, and getMainStep returns it.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum MainStep {
   REGISTER(1),
   OPEN_ACCOUNT(2),
   CONFIRM(3);

   private static final EnumEntries<MainStep> $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final int mainStep;

   MainStep(int mainStep) {
      this.mainStep = mainStep;
   }

   public static EnumEntries<MainStep> getEntries() {
      return $ENTRIES;
   }

   public final int getMainStep() {
      return this.mainStep;
   }
}
