/*
 * Turns one generic callback interface into five distinct BiometricViewModel handlers: the busy
 * flag, the password check failure and result, and the user detail failure and load. Each instance
 * is fixed to one target and one switchId at construction, and invoke casts the value to the type
 * that handler expects.
 */
package digital.neobank.features.biometric;

import functions.ValueCallback;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.UserDetailDto;

// Routes a callback value to the view model handler selected by switchId.
public final class BiometricCallbackDispatcher implements ValueCallback {
    /**
     * Chooses the handler: 0 busy flag, 1 and 2 password check failure and result, 3 user detail
     * failure, any other number user detail loaded.
     */
    public final int switchId;
    public final BiometricViewModel target;

    public BiometricCallbackDispatcher(BiometricViewModel target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (switchId){
            case 0:
                // Unboxes to a primitive, so the value for id 0 must be a non-null Boolean.
                boolean state = (boolean) value;
                return BiometricViewModel.BusyCallback.setBusy(target,state);
            case 1:
                return BiometricViewModel.PasswordCheckCallback.onFailure(target,(Failure) value);
            case 2:
                return BiometricViewModel.PasswordCheckCallback.onPasswordCheckResult(target,(CheckPasswordResultDto) value);
            case 3:
                return BiometricViewModel.UserDetailCallback.onFailure(target,(Failure) value);
            // Reached for id 4 and for any id not listed, including negative ones.
            default:
                return BiometricViewModel.UserDetailCallback.onUserDetailLoaded(target,(UserDetailDto) value);
        }
    }
}
