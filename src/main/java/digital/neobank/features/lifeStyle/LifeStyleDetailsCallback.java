/*
 * Passes a received value to LifeStyleDetailsFragment. Id 0 treats it as a RevokeContractResponse,
 * and any other id treats it as a GetLastRequestUserDigitalSignatureResponse.
 */
package digital.neobank.features.lifeStyle;

import callbacks.ValueCallback;
import digital.neobank.features.directDebit.RevokeContractResponse;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

// Routes a value to the fragment handler selected by $id.
public final class LifeStyleDetailsCallback implements ValueCallback {
   public final int $id;
   public final LifeStyleDetailsFragment fragment;

   public LifeStyleDetailsCallback(LifeStyleDetailsFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p0) {
      switch ($id) {
         case 0:
            // The cast throws ClassCastException if the value has another type, so each instance
            // must only be given values of the type its id expects. A null value passes the cast.
            return LifeStyleDetailsFragment.onRevokeContractResult(fragment, (RevokeContractResponse) p0);
         default:
            return LifeStyleDetailsFragment.onDigitalSignatureResult(fragment, (GetLastRequestUserDigitalSignatureResponse) p0);
      }
   }
}
