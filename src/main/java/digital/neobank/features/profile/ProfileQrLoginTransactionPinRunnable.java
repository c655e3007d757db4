/*
 * Runnable that runs one of two ProfileQrLoginTransactionPinFragment steps on the bound fragment:
 * the validation-error step for id 0, or the step inside startBiometricPrompt for any other id.
 */
package digital.neobank.features.profile;

public final class ProfileQrLoginTransactionPinRunnable implements Runnable {
   public final int id;
   public final ProfileQrLoginTransactionPinFragment fragment;

   public ProfileQrLoginTransactionPinRunnable(ProfileQrLoginTransactionPinFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Nothing is returned, so any effect happens on the fragment held in the field.
      switch (this.id) {
        case 0:
            ProfileQrLoginTransactionPinFragment.onValidationError$lambda$14(this.fragment);
            return;
        default:
            ProfileQrLoginTransactionPinFragment.startBiometricPrompt$lambda$13$lambda$12(this.fragment);
            return;
      }
   }
}
