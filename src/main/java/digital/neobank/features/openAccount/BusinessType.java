/*
 * Three business categories, each carrying a fixed display title given in its constructor.
 * getTitle returns that title, and getEntries returns the constants in declaration order, FINANCE
 * first.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BusinessType {
   /**
    * Each constant's string argument becomes its title; the Unicode escapes are kept exactly as
    * written, and any edit changes what callers display or compare.
    */
   FINANCE("\u062e\u062f\u0645\u0627\u062a \u0645\u0627\u0644\u0649 (\u0635\u0631\u0627\u0641\u0649 \u060c\u0644\u06cc\u0632\u06cc\u0646\u06af\u060c \u06a9\u0627\u0631\u06af\u0632\u0627\u0631\u0649\u060c \u062d\u0645\u0644 \u067e\u0648\u0644("),
   MASTER("\u0648\u0627\u0633\u0637\u0647 \u06af\u0631\u0649 \u067e\u0648\u0644\u0649 \u060c \u062f\u0631\u06cc\u0627\u0641\u062a \u0648 \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u0631\u06a9\u062a \u0647\u0627"),
   BACHELOR("\u0648\u0627\u0633\u0637\u0647 \u06af\u0631\u0649 \u062e\u0648\u062f\u0631\u0648\u060c \u0642\u0637\u0639\u0627\u062a \u062e\u0648\u062f\u0631\u0648 \u0648 \u0647\u0648\u0627\u067e\u06cc\u0645\u0627");

   private static final EnumEntries<BusinessType> $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Assigned once per constant in the constructor and never reassigned, so a constant's title
    * stays the same for the life of the process.
    */
   private final String title;

   BusinessType(String title) {
      this.title = title;
   }

   public static EnumEntries<BusinessType> getEntries() {
      return $ENTRIES;
   }

   public final String getTitle() {
      return this.title;
   }
}
