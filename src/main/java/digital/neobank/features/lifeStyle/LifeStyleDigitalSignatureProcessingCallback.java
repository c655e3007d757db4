/*
 * Feeds observed values into LifeStyleDigitalSignatureProcessingFragment. With id 0 the value is
 * cast to GeneralServerError and sent to the server-error handler. Otherwise it is cast to
 * SigningStatus and sent to the signing-status handler.
 */
package digital.neobank.features.lifeStyle;

import callbacks.ValueCallback;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.directDebit.SigningStatus;

// Routes a value to the fragment handler selected by $id.
public final class LifeStyleDigitalSignatureProcessingCallback implements ValueCallback {
   public final int $id;
   public final LifeStyleDigitalSignatureProcessingFragment fragment;

   public LifeStyleDigitalSignatureProcessingCallback(LifeStyleDigitalSignatureProcessingFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p0) {
      switch ($id) {
         case 0:
            return LifeStyleDigitalSignatureProcessingFragment.onServerErrorChanged(fragment, (GeneralServerError) p0);
         default:
            // A value that is not a SigningStatus makes this cast throw ClassCastException; null
            // passes through.
            return LifeStyleDigitalSignatureProcessingFragment.onSigningStatusChanged(fragment, (SigningStatus) p0);
      }
   }
}
