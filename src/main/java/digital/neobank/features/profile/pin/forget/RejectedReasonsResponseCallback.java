/*
 * Wraps a ProfileForgetPinTransactionRejectedReasonsFragment as a single-argument Kotlin function
 * that forwards its argument to one of two fragment handlers and returns that handler's result.
 */
package digital.neobank.features.profile.pin.forget;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.util.CreateResetTransactionPinResponse;
import digital.neobank.features.profile.UserProfileDto;

// Dispatches to one of the fragment's result handlers, chosen by id.
public final class RejectedReasonsResponseCallback implements Function1 {
    public final int id;
    public final ProfileForgetPinTransactionRejectedReasonsFragment fragment;

    public RejectedReasonsResponseCallback(ProfileForgetPinTransactionRejectedReasonsFragment profileForgetPinTransactionRejectedReasonsFragment, int id) {
        this.id = id;
        this.fragment = profileForgetPinTransactionRejectedReasonsFragment;
    }

    @Override // CallbackTypes.Function1
    public final Object invoke(Object obj) {
        // Id 0 expects a UserProfileDto for the profile handler; any other id expects a
        // CreateResetTransactionPinResponse, so an argument of the other type throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                return ProfileForgetPinTransactionRejectedReasonsFragment.handleProfile$lambda$7(this.fragment, (UserProfileDto) obj);
            default:
                return ProfileForgetPinTransactionRejectedReasonsFragment.handleResponse$lambda$6(this.fragment, (CreateResetTransactionPinResponse) obj);
        }
    }
}
