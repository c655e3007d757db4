/*
 * One-argument function bound to ProfilePrivacyDevicesFragment that forwards either a transaction
 * PIN check result or a location-sharing Boolean and returns the callback's result.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function1;

public final class ProfilePrivacyDevicesResultHandler implements Function1 {
   public final int id;
   public final ProfilePrivacyDevicesFragment fragment;

   public ProfilePrivacyDevicesResultHandler(ProfilePrivacyDevicesFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // id 0 expects a TransactionPinCheckResultDto and every other id expects a Boolean, so a
      // value of the wrong type fails at the cast.
      switch (this.id) {
        case 0:
            return ProfilePrivacyDevicesFragment.onTransactionPinChecked$lambda$0(this.fragment, (TransactionPinCheckResultDto)value);
        default:
            return ProfilePrivacyDevicesFragment.onLocationSharingChanged$lambda$1(this.fragment, (Boolean)value);
      }
   }
}
