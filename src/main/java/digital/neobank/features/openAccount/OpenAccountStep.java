package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Sub-step inside account opening; numbered from 1, not by ordinal.
 */
@Keep
public enum OpenAccountStep {
   ADDITIONAL_INFO(1),
   UPLOAD_INFO(2),
   SELECT_CARD(3),
   EXTRA_DOCUMENT(4);

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
   private final int openAccountStep;

   OpenAccountStep(int openAccountStep) {
      this.openAccountStep = openAccountStep;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final int getOpenAccountStep() {
      return this.openAccountStep;
   }
}
