/*
 * Click listener for ProfileRejectAccountFragment that passes the fragment and the clicked view to
 * the reject-menu callback for id 0, or to the configureActions callback for any other id.
 */
package digital.neobank.features.profile;

import android.view.View;

public final class ProfileRejectAccountClickListener implements View.OnClickListener {
   public final int id;
   public final ProfileRejectAccountFragment fragment;

   public ProfileRejectAccountClickListener(ProfileRejectAccountFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is passed through unchanged, so one listener class can serve several
      // views.
      switch (this.id) {
        case 0:
            ProfileRejectAccountFragment.onRejectMenuClick$lambda$0(this.fragment, view);
            return;
        default:
            ProfileRejectAccountFragment.configureActions$lambda$1(this.fragment, view);
            return;
      }
   }
}
