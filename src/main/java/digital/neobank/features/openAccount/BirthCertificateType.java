/*
 * Two birth certificate variants, OLD and NEW; getEntries returns the constant list, built once
 * from values() when the enum loads.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum BirthCertificateType {
   OLD,
   NEW;

   private static final EnumEntries<BirthCertificateType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<BirthCertificateType> getEntries() {
      return $ENTRIES;
   }
}
