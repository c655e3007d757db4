/*
 * Dispatches values from the QR login PIN fragment's observed streams to its callbacks: server
 * errors, failures, three biometric Boolean states, and a back-stack pop signal carrying Unit.
 * Because id is final, the branch an instance takes is fixed for its lifetime.
 */
package digital.neobank.features.profile;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileQrLoginTransactionPinHandler implements Function1 {
   public final int id;
   public final ProfileQrLoginTransactionPinFragment fragment;

   public ProfileQrLoginTransactionPinHandler(ProfileQrLoginTransactionPinFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // Cases 2, 3 and 4 all take a Boolean, so swapping those ids would route the wrong state
      // without any cast error. Ids above 4 all go to the pop handler.
      switch (this.id) {
        case 0:
            return ProfileQrLoginTransactionPinFragment.onErrorReceived$lambda$16(this.fragment, (GeneralServerError)value);
        case 1:
            return ProfileQrLoginTransactionPinFragment.onFailureReceived$lambda$17(this.fragment, (Failure)value);
        case 2:
            return ProfileQrLoginTransactionPinFragment.onBiometricResultReceived$lambda$6(this.fragment, (Boolean)value);
        case 3:
            return ProfileQrLoginTransactionPinFragment.onBiometricCheckingChanged$lambda$8(this.fragment, (Boolean)value);
        case 4:
            return ProfileQrLoginTransactionPinFragment.onBiometricAvailabilityChanged$lambda$10(this.fragment, (Boolean)value);
        default:
            return ProfileQrLoginTransactionPinFragment.onPopBackStack$lambda$15(this.fragment, (Unit)value);
      }
   }
}
