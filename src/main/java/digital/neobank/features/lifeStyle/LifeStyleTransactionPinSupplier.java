/*
 * A value-returning callback for LifeStyleTransactionPinFragment. On invoke, id 0 calls
 * retryBiometricRef and any other id calls navigateToProfileRef, and the handler's result is
 * returned.
 */
package digital.neobank.features.lifeStyle;

import callbacks.NoArgCallback;

// Runs the fragment action selected by $id.
public final class LifeStyleTransactionPinSupplier implements NoArgCallback {
   public final int $id;
   public final LifeStyleTransactionPinFragment fragment;

   public LifeStyleTransactionPinSupplier(LifeStyleTransactionPinFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch ($id) {
         case 0:
            return LifeStyleTransactionPinFragment.retryBiometricRef(fragment);
         default:
            return LifeStyleTransactionPinFragment.navigateToProfileRef(fragment);
      }
   }
}
