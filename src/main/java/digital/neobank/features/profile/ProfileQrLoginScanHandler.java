/*
 * Routes the QR login scan fragment's result streams to the matching fragment callback, chosen by
 * id: success, loading, dismiss request, failure and server error.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileQrLoginScanHandler implements Function1 {
   public final int id;
   public final ProfileQrLoginScanFragment fragment;

   public ProfileQrLoginScanHandler(ProfileQrLoginScanFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // Each case casts the incoming value to the type its stream carries, and every id above 3
      // lands on the GeneralServerError case.
      switch (this.id) {
        case 0:
            return ProfileQrLoginScanFragment.onSuccessReceived$lambda$4(this.fragment, (Unit)value);
        case 1:
            return ProfileQrLoginScanFragment.onLoadingChanged$lambda$0(this.fragment, (Boolean)value);
        case 2: {
            // Unboxing to a primitive here throws NullPointerException on a null value before the
            // callback runs.
            boolean booleanValue = (Boolean)value;
            return ProfileQrLoginScanFragment.onDialogDismissRequested$lambda$5(this.fragment, booleanValue);
        }
        case 3:
            return ProfileQrLoginScanFragment.onFailureReceived$lambda$2(this.fragment, (Failure)value);
        default:
            return ProfileQrLoginScanFragment.onErrorReceived$lambda$3(this.fragment, (GeneralServerError)value);
      }
   }
}
