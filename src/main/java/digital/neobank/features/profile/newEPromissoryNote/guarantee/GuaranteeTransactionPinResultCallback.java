/*
 * Adapts six one-argument handlers of NewEpnGuaranteeTransactionPinFragment to a Kotlin Function1.
 * These cover a submit error, a general failure, the saved-PIN result, the biometric check result,
 * a successful sign submit, and the sign result. The callbackId fixed at construction decides
 * which handler runs and what type obj is cast to.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.exception.Failure;
import digital.neobank.core.util.GeneralServerError;
import digital.neobank.features.profile.newEPromissoryNote.SignSubmitEpnActionResponse;

public final class GuaranteeTransactionPinResultCallback implements Function1 {
    public final int callbackId;
    public final NewEpnGuaranteeTransactionPinFragment fragment;

    public GuaranteeTransactionPinResultCallback(NewEpnGuaranteeTransactionPinFragment newEpnGuaranteeTransactionPinFragment, int i) {
        this.callbackId = i;
        this.fragment = newEpnGuaranteeTransactionPinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 and 1 expect GeneralServerError and Failure, ids 2 and 3 expect Boolean, and id 4
        // expects SignSubmitEpnActionResponse. Any mismatched object throws ClassCastException.
        switch (this.callbackId) {
            case 0:
                return NewEpnGuaranteeTransactionPinFragment.onSubmitError$lambda$6(this.fragment, (GeneralServerError) obj);
            case 1:
                return NewEpnGuaranteeTransactionPinFragment.onFailure$lambda$8(this.fragment, (Failure) obj);
            case 2:
                return NewEpnGuaranteeTransactionPinFragment.onTransactionPinSavedForwarder$lambda$4(this.fragment, (Boolean) obj);
            case 3:
                return NewEpnGuaranteeTransactionPinFragment.onBiometricCheckResult$lambda$2(this.fragment, (Boolean) obj);
            case 4:
                return NewEpnGuaranteeTransactionPinFragment.onSignSubmitSuccess$lambda$5(this.fragment, (SignSubmitEpnActionResponse) obj);
            default:
                // Id 5 and every other unlisted id land here and cast obj to Boolean, so an
                // unexpected id fails at the cast unless obj happens to be a Boolean or null.
                return NewEpnGuaranteeTransactionPinFragment.onSignResult$lambda$1(this.fragment, (Boolean) obj);
        }
    }
}
