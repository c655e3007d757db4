/*
 * Observer that forwards LiveData updates to ProfilePrivacyDevicesFragment, with id choosing the
 * device callback or the privacy-settings callback.
 */
package digital.neobank.features.profile;

import androidx.lifecycle.Observer;

public final class ProfilePrivacyDevicesObserver implements Observer {
   public final int id;
   public final ProfilePrivacyDevicesFragment fragment;

   public ProfilePrivacyDevicesObserver(ProfilePrivacyDevicesFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      // id 0 casts the value to DeviceDto and any other id casts it to Boolean, so each instance
      // must observe data of the matching type.
      switch (this.id) {
        case 0:
            ProfilePrivacyDevicesFragment.observeDevices$lambda$7(this.fragment, (DeviceDto)value);
            return;
        default:
            ProfilePrivacyDevicesFragment.observePrivacySettings$lambda$10(this.fragment, (Boolean)value);
            return;
      }
   }
}
