/*
 * No-argument function over ProfileQrLoginTransactionPinFragment that runs the onErrorReceived
 * callback for id 0 or the promptBiometrics callback for any other id, returning whatever that
 * callback returns.
 */
package digital.neobank.features.profile;

import kotlin.jvm.functions.Function0;

public final class ProfileQrLoginTransactionPinSupplier implements Function0 {
   public final int id;
   public final ProfileQrLoginTransactionPinFragment fragment;

   public ProfileQrLoginTransactionPinSupplier(ProfileQrLoginTransactionPinFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // There is no input, so the fragment field is all the state either callback sees.
      switch (this.id) {
        case 0:
            return ProfileQrLoginTransactionPinFragment.onErrorReceived$lambda$19(this.fragment);
        default:
            return ProfileQrLoginTransactionPinFragment.promptBiometrics$lambda$5(this.fragment);
      }
   }
}
