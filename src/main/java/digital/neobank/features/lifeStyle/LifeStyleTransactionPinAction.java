/*
 * A Runnable for places that need one rather than a value-returning callback. Id 0 calls
 * startBiometricPromptRef and any other id calls retryBiometricFromRefAction; nothing is returned.
 */
package digital.neobank.features.lifeStyle;

// Runs the fragment action selected by $id.
public final class LifeStyleTransactionPinAction implements Runnable {
   public final int $id;
   public final LifeStyleTransactionPinFragment fragment;

   public LifeStyleTransactionPinAction(LifeStyleTransactionPinFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch ($id) {
         case 0:
            LifeStyleTransactionPinFragment.startBiometricPromptRef(fragment);
            return;
         default:
            LifeStyleTransactionPinFragment.retryBiometricFromRefAction(fragment);
            return;
      }
   }
}
