/*
 * Delivers a value to one of seven LifeStyleStepsFragment handlers by id, first casting it to the
 * type that handler takes. The types are a signature response, a server error, a Failure, a
 * mandate digest and a MandateDetailsResponse. Ids 6 and up, or below 0, take a Boolean.
 */
package digital.neobank.features.lifeStyle;

import callbacks.ValueCallback;
import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.directDebit.CreateMandateDigest;
import digital.neobank.features.directDebit.MandateDetailsResponse;
import digital.neobank.features.profile.digitalSignature.GetLastRequestUserDigitalSignatureResponse;

// Routes a value to the fragment handler selected by $id.
public final class LifeStyleStepsCallback implements ValueCallback {
   public final int $id;
   public final LifeStyleStepsFragment fragment;

   public LifeStyleStepsCallback(LifeStyleStepsFragment fragment, int id) {
      this.$id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p0) {
      switch ($id) {
         case 0:
            return LifeStyleStepsFragment.onSignatureResponse(fragment, (GetLastRequestUserDigitalSignatureResponse) p0);
         case 1:
            return LifeStyleStepsFragment.onServerError(fragment, (GeneralServerError) p0);
         case 2:
            // Ids 2 and 5 both take a MandateDetailsResponse but reach different handlers, so the
            // id, not the value's type, decides which one runs.
            return LifeStyleStepsFragment.onMandateRefreshed(fragment, (MandateDetailsResponse) p0);
         case 3:
            return LifeStyleStepsFragment.onFailureReceived(fragment, (Failure) p0);
         case 4:
            return LifeStyleStepsFragment.onDigestReady(fragment, (CreateMandateDigest) p0);
         case 5:
            return LifeStyleStepsFragment.onMandateDetailsResult(fragment, (MandateDetailsResponse) p0);
         default:
            return LifeStyleStepsFragment.onMandateSummaryChanged(fragment, (Boolean) p0);
      }
   }
}
