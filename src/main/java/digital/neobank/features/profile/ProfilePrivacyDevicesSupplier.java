/*
 * No-argument function bound to ProfilePrivacyDevicesFragment that runs the privacy-settings
 * loader callback for id 0 and the device loader callback for any other id, returning its result.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function0;

public final class ProfilePrivacyDevicesSupplier implements Function0 {
   public final int id;
   public final ProfilePrivacyDevicesFragment fragment;

   public ProfilePrivacyDevicesSupplier(ProfilePrivacyDevicesFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
        case 0:
            return ProfilePrivacyDevicesFragment.loadPrivacySettings$lambda$9(this.fragment);
        default:
            return ProfilePrivacyDevicesFragment.loadDevices$lambda$6(this.fragment);
      }
   }
}
