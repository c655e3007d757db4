/*
 * Casts a received value and passes it, with the fragment, to one of five
 * LifeStyleTransactionPinFragment handlers chosen by id. Id 0 takes a GeneralServerError, 1 a
 * Failure, 2 a Boolean and 3 a String; any other id takes a Boolean again.
 */
package digital.neobank.features.lifeStyle;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

// Routes a value to the fragment handler selected by $id.
public final class LifeStyleTransactionPinCallback implements ValueCallback {
   public final int $id;
   public final LifeStyleTransactionPinFragment fragment;

   public LifeStyleTransactionPinCallback(LifeStyleTransactionPinFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p0) {
      switch ($id) {
         case 0:
            return LifeStyleTransactionPinFragment.onServerErrorRef(fragment, (GeneralServerError) p0);
         case 1:
            return LifeStyleTransactionPinFragment.showFailureRef(fragment, (Failure) p0);
         case 2:
            return LifeStyleTransactionPinFragment.onBiometricVerifiedRef(fragment, (Boolean) p0);
         case 3:
            return LifeStyleTransactionPinFragment.onPinSubmittedRef(fragment, (String) p0);
         default:
            // Id 2 and this default both take a Boolean, so only the id separates
            // onBiometricVerifiedRef from onSignatureResultRef.
            return LifeStyleTransactionPinFragment.onSignatureResultRef(fragment, (Boolean) p0);
      }
   }
}
