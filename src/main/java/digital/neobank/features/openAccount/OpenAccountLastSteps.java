/*
 * Seventeen progress markers for account opening, running from PERSONAL_DATA through the document,
 * selfie, card and delivery steps to SUBMISSION and COMPLETED. They end with two renew-card states
 * whose names also appear in OpenAccountStatusType.
 */
package digital.neobank.features.openAccount;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum OpenAccountLastSteps {
   PERSONAL_DATA,
   HOME_ADDRESS,
   IDENTIFICATION_INFO,
   MELLI_CARD_FRONT,
   MELLI_CARD_BACK,
   BIRTH_CERTIFICATE_FIRST,
   BIRTH_CERTIFICATE_DESC,
   SIGNATURE,
   SELFIE_PHOTO,
   SELFIE_VIDEO,
   CARD_DESIGN,
   DELIVERY_ADDRESS,
   CONFIGURATION,
   SUBMISSION,
   COMPLETED,
   RENEW_CARD_WAIT_FOR_VERIFY,
   RENEW_CARD_REJECTED;

   private static final EnumEntries<OpenAccountLastSteps> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<OpenAccountLastSteps> getEntries() {
      return $ENTRIES;
   }
}
