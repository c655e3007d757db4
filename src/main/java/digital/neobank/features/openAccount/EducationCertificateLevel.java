/*
 * Six education levels, each with a fixed display title passed to its constructor and read through
 * getTitle; getEntries returns them in declaration order, from DOCTORAL to OTHER.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum EducationCertificateLevel {
   DOCTORAL("\u062f\u06a9\u062a\u0631\u06cc"),
   MASTER("\u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u06cc \u0627\u0631\u0634\u062f"),
   BACHELOR("\u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u06cc"),
   Associate("\u0641\u0648\u0642 \u062f\u06cc\u067e\u0644\u0645"),
   /**
    * This title string begins with a space character, which any equality check against it will
    * include.
    */
   DIPLOMA(" \u062f\u06cc\u067e\u0644\u0645"),
   OTHER("\u0633\u0627\u06cc\u0631");

   private static final EnumEntries<EducationCertificateLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * Set once per constant in the constructor and never changed afterwards.
    */
   private final String title;

   EducationCertificateLevel(String title) {
      this.title = title;
   }

   public static EnumEntries<EducationCertificateLevel> getEntries() {
      return $ENTRIES;
   }

   public final String getTitle() {
      return this.title;
   }
}
