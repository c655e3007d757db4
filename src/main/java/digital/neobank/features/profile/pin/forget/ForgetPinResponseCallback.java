/*
 * Adapts a ProfileForgetPinTransactionFragment to a single-argument Kotlin function, so one class
 * can stand in for either of two callbacks depending on the id fixed at construction.
 */
package digital.neobank.features.profile.pin.forget;

import kotlin.jvm.functions.Function1;

import digital.neobank.core.util.CreateResetTransactionPinResponse;

// Dispatches to one of the fragment's result handlers, chosen by id.
public final class ForgetPinResponseCallback implements Function1 {
    public final int id;
    public final ProfileForgetPinTransactionFragment fragment;

    public ForgetPinResponseCallback(ProfileForgetPinTransactionFragment profileForgetPinTransactionFragment, int id) {
        this.id = id;
        this.fragment = profileForgetPinTransactionFragment;
    }

    @Override // CallbackTypes.Function1
    public final Object invoke(Object obj) {
        // Id 0 treats the argument as a CreateResetTransactionPinResponse; any other id treats it
        // as a Boolean, so an argument of the wrong type throws ClassCastException.
        switch (this.id) {
            case 0:
                return ProfileForgetPinTransactionFragment.handleResetResponse$lambda$14(this.fragment, (CreateResetTransactionPinResponse) obj);
            default:
                return ProfileForgetPinTransactionFragment.onSecondStepRequested$lambda$9(this.fragment, (Boolean) obj);
        }
    }
}
