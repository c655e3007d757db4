/*
 * No-argument function bound to VerifyEmailFragment that runs one of four fragment actions chosen
 * by id: opening the email change, resending, returning to the profile, or returning to the
 * settings.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function0;

public final class VerifyEmailSupplier implements Function0 {
   public final int id;
   public final VerifyEmailFragment fragment;

   public VerifyEmailSupplier(VerifyEmailFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   // Forwards to the fragment callback selected by id.
   @Override
   public final Object invoke() {
      // Ids 0 to 2 map one to one, and any other id, negative values included, falls to the
      // settings callback.
      switch (this.id) {
        case 0:
            return VerifyEmailFragment.openChangeEmail$lambda$2(this.fragment);
        case 1:
            return VerifyEmailFragment.onResendClicked$lambda$4(this.fragment);
        case 2:
            return VerifyEmailFragment.returnToProfile$lambda$1(this.fragment);
        default:
            return VerifyEmailFragment.returnToSettings$lambda$0(this.fragment);
      }
   }
}
